package com.renvavia.yykf.bean;

import java.util.List;

public class HelpCenter {

    /**
     * posterImg : 图片
     * helpCenter : [{"id":"分类id","name":"分类名称","imgUrl":"分类图片","remark":"分类"}]
     */

    public String posterImg;
    /**
     * Null when "helpCenter" is absent.
     */
    public List<HelpCenterBean> helpCenter;

    public static class HelpCenterBean {
        /**
         * id : 分类id
         * name : 分类名称
         * imgUrl : 分类图片
         * remark : 分类
         */

        public String id;
        public String name;
        public String imgUrl;
        /**
         * Boolean field. An absent "remark" parses as false.
         */
        public boolean remark;
    }
}
