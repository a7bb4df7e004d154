package com.renvavia.yykf.bean;

import java.util.List;

/**
 * A doctor's consultation schedule (member/sendInquiryTime): the days to pick from and the text
 * and video time slots of the requested day.
 */
public class RInquiryTimeBean {

    private List<DayBean> day;
    private RInquiryTimeResultBean teletextInquiryTime;
    private RInquiryTimeResultBean videoInquiryTime;

    public List<DayBean> getDay() {
        return day;
    }

    public RInquiryTimeResultBean getTeletextInquiryTime() {
        return teletextInquiryTime;
    }

    public RInquiryTimeResultBean getVideoInquiryTime() {
        return videoInquiryTime;
    }

    /**
     * One day of the day strip. check is the screen's selection, not sent by the server.
     */
    public static class DayBean {

        /**
         * Epoch milliseconds of the day.
         */
        private long date;
        private String week;
        private String day;
        private boolean check;

        public long getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getDay() {
            return day;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
