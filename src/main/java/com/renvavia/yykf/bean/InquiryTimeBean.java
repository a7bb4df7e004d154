/*
 * Holds one weekday's consultation hours, with the slot bounds kept as text and not as parsed
 * times.
 */
package com.renvavia.yykf.bean;

/**
 * Inquiry hours of one weekday: the week label and the morning and afternoon slots as "HH:mm"
 * strings.
 */
public class InquiryTimeBean {

    private String week;
    private String morningStartTime;
    private String morningEndTime;
    private String afternoonStartTime;
    private String afternoonEndTime;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMorningStartTime() {
        return morningStartTime;
    }

    public String getMorningEndTime() {
        return morningEndTime;
    }

    public String getAfternoonStartTime() {
        return afternoonStartTime;
    }

    /**
     * Only week and the afternoon bounds have setters, so the morning bounds change only when the
     * object is filled from parsed data.
     */
    public void setAfternoonStartTime(String afternoonStartTime) {
        this.afternoonStartTime = afternoonStartTime;
    }

    public String getAfternoonEndTime() {
        return afternoonEndTime;
    }

    public void setAfternoonEndTime(String afternoonEndTime) {
        this.afternoonEndTime = afternoonEndTime;
    }
}
