/*
 * Holds two stages of questions; each Content has its text, a sort value and a list of options,
 * and each option keeps its own selection flag.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class ScreeningTopic {
    public List<Content> firstStageContent;
    public List<Content> secondStageContent;

    public static class Content {
        public String content; //题目字段
        public int sord; //题目valid排序
        public static class OptionBean {
            public String optionContent;
            public int sord;
            public boolean isSelected;
        }
        public List<OptionBean> option;
    }
}
