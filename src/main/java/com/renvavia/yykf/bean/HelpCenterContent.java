package com.renvavia.yykf.bean;

import java.util.List;

public class HelpCenterContent {

    /**
     * newbieType : [{"id":"帮助中心id","name":"帮助中心名称","imgUrl":"帮助中心图片","content":"帮助中心内容"}]
     * theme : 帮助中心主题
     * content : 内容
     * fileUrl : 文件Url
     */

    public String theme;
    public String content;
    public String fileUrl;
    /**
     * Null when "newbieType" is absent.
     */
    public List<NewbieTypeBean> newbieType;

    public static class NewbieTypeBean {
        /**
         * id : 帮助中心id
         * name : 帮助中心名称
         * imgUrl : 帮助中心图片
         * content : 帮助中心内容
         */

        public String id;
        public String name;
        public String imgUrl;
        public String content;
        /**
         * Absent from the sample JSON. It parses as false and is then set on the client.
         */
        public boolean isSelected;
    }
}
