package com.renvavia.yykf.bean;

/**
 * Text of the service agreement or the privacy policy.
 */
public class RXYBean {

    private String content;

    public String getContent() {
        return content;
    }
}
