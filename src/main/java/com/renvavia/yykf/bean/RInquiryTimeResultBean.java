package com.renvavia.yykf.bean;

import java.util.List;

/**
 * The time slots of one day for one kind of consultation. Read from member/sendInquiryTime and
 * posted back as it is to member/updateInquiryTime.
 */
public class RInquiryTimeResultBean {

    /**
     * Server id of the schedule; not read here, only carried back on update.
     */
    private String id;
    /**
     * 1 text, 2 video.
     */
    private int type;
    /**
     * Epoch milliseconds of the day.
     */
    private long inquiryDate;
    private List<InquiryTimeDelBean> inquiryTimeDel;

    public void setType(int type) {
        this.type = type;
    }

    public void setInquiryDate(long inquiryDate) {
        this.inquiryDate = inquiryDate;
    }

    public List<InquiryTimeDelBean> getInquiryTimeDel() {
        return inquiryTimeDel;
    }

    public void setInquiryTimeDel(List<InquiryTimeDelBean> inquiryTimeDel) {
        this.inquiryTimeDel = inquiryTimeDel;
    }

    /**
     * One slot, start and end as "HH:mm".
     */
    public static class InquiryTimeDelBean {

        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
