/*
 * Notice entry with an id, theme text and a long sending time.
 */
package com.renvavia.yykf.bean;

public class NoticeMessage {
    public String id;
    public String theme;
    public long sendingDate;
}
