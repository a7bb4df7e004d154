package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Paged food list of the food encyclopedia.
 */
public class RFoodInforBean {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * One food: id, name, short content and picture.
     */
    public static class PageDataBean {
        private String id;
        private String name;
        private String content;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
