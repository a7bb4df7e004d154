/*
 * Paged article list with a banner string and a subscription flag, all behind getters and setters
 * that read or write one field each with no checks.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class RArticleBean{

    /**
     * total : 1080
     * totalPage : 108
     * isSubscribe : true
     * article : []
     * banner : string
     */

    private int total;
    private int totalPage;
    private String banner;
    private boolean isSubscribe;
    private List<RApticleBean> article;

    /**
     * isSubscribe and isIsSubscribe both read the same field, and setSubscribe and setIsSubscribe
     * both write it, so the two naming styles can never give different answers.
     */
    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    /**
     * Returns the stored list reference, so changes made to it affect this bean.
     */
    public List<RApticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<RApticleBean> article) {
        this.article = article;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public boolean isIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }


}
