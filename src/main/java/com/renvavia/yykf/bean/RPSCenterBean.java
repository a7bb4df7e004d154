/*
 * Holds the popular-science center reply as three lists that are read through getters. TypeBean
 * holds a second list of LowerDataBean, so article types and their sub-types form a two-level
 * tree. Nothing in these classes assigns a field, so each value stays null until it is filled from
 * outside the class's methods.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Popular-science center (basic/articleType/list): headline articles, the member's subscriptions
 * and the article types with their sub-types.
 */
public class RPSCenterBean {

    /**
     * Each list getter returns the stored list itself, not a copy, so a caller that changes the
     * list changes the bean. A list that was never filled comes back null, so callers should check
     * for null before iterating.
     */
    private List<ArticleBean> article;
    private List<SubscribeBean> subscribe;
    private List<TypeBean> type;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public List<SubscribeBean> getSubscribe() {
        return subscribe;
    }

    public List<TypeBean> getType() {
        return type;
    }

    /**
     * A headline article.
     */
    public static class ArticleBean {

        /**
         * Ids are held as text, so compare them with equals, not ==.
         */
        private String id;
        private String fileUrl;
        private String shortContent;

        public String getId() {
            return id;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getShortContent() {
            return shortContent;
        }
    }

    /**
     * A subscribed type.
     */
    public static class SubscribeBean {

        private String id;
        private String imgUrl;
        private String name;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * An article type and its sub-types.
     */
    public static class TypeBean {

        private String name;
        /**
         * Null or empty when a type has no sub-types, so a two-level walk has to check each level.
         */
        private List<LowerDataBean> lowerData;

        public String getName() {
            return name;
        }

        public List<LowerDataBean> getLowerData() {
            return lowerData;
        }

        /**
         * A sub-type.
         */
        public static class LowerDataBean {

            private String id;
            private String imgUrl;
            private String name;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
