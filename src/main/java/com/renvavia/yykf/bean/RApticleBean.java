package com.renvavia.yykf.bean;

/**
 * One article of the popular-science and collection/history lists. content is a JSON list of rich
 * text parts; fileUrl is a comma-separated image list; times are epoch milliseconds. selected is
 * the edit-mode check state.
 */
public class RApticleBean {

    private String id;
    private String articleId;
    private String theme;
    private String content;
    private String fileUrl;
    private long createTime;
    private long collectOrBrowsingTimeTime;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTheme() {
        return theme;
    }

    public String getContent() {
        return content;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCollectOrBrowsingTimeTime() {
        return collectOrBrowsingTimeTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
