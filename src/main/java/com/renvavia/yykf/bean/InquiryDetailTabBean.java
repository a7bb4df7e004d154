package com.renvavia.yykf.bean;

/**
 * One nutrition record of an inquiry: id, name and creation time in epoch milliseconds.
 */
public class InquiryDetailTabBean {

    private String id;
    private String name;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }
}
