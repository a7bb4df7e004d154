package com.renvavia.yykf.bean;

/**
 * One nutrition-education article in a list (disease/getDisseminate).
 */
public class RYYXJBean {

    private String id;
    private String theme;
    /**
     * Rich-text content, a JSON list of text and image parts.
     */
    private String content;
    /**
     * Epoch milliseconds.
     */
    private long time;
    private int readNum;

    public String getId() {
        return id;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getReadNum() {
        return readNum;
    }
}
