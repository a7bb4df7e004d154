package com.renvavia.yykf.bean;

/**
 * Detail of one education article: title, time (epoch milliseconds), rich text content as a JSON
 * list, and whether the member has collected or praised it.
 */
public class RArticleDelBen {

    private String theme;
    private long time;
    private String content;
    private boolean isCollect;
    private boolean isPraise;

    public String getTheme() {
        return theme;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public boolean isIsCollect() {
        return isCollect;
    }

    public boolean isIsPraise() {
        return isPraise;
    }
}
