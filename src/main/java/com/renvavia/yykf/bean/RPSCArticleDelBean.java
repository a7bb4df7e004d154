package com.renvavia.yykf.bean;

/**
 * A popular-science article: title, HTML content, time and whether the member collected it.
 */
public class RPSCArticleDelBean {

    private String theme;
    private String content;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    private boolean isCollect;

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isIsCollect() {
        return isCollect;
    }
}
