/*
 * Pairs an expert's profile with two separate schedules, one list of slots for teletext inquiries
 * and one for video inquiries, matching the sample in the comment below. Each list is stored and
 * returned by reference with no merging, sorting or copying, and each is null until its setter
 * runs. ExpertBean has the same shape as the doctor profile: six strings returned exactly as last
 * set.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class RExpertDelBean {

    /**
     * expert : {"beGoodAt":"","mainTitle":"","memberName":"","recommendation":"","id":"","headimgUrl":""}
     * teletextInquiryTime : []
     * videoInquiryTime : []
     */

    private ExpertBean expert;
    /**
     * Teletext slots only; a caller that needs every slot has to read both this list and
     * videoInquiryTime, since neither includes the other.
     */
    private List<InquiryTimeBean> teletextInquiryTime;
    /**
     * An empty list and null are distinct here: the first was set with no entries, the second was
     * never set.
     */
    private List<InquiryTimeBean> videoInquiryTime;


    public ExpertBean getExpert() {
        return expert;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    public List<InquiryTimeBean> getTeletextInquiryTime() {
        return teletextInquiryTime;
    }

    public void setTeletextInquiryTime(List<InquiryTimeBean> teletextInquiryTime) {
        this.teletextInquiryTime = teletextInquiryTime;
    }

    public List<InquiryTimeBean> getVideoInquiryTime() {
        return videoInquiryTime;
    }

    public void setVideoInquiryTime(List<InquiryTimeBean> videoInquiryTime) {
        this.videoInquiryTime = videoInquiryTime;
    }

    public static class ExpertBean {

        /**
         * beGoodAt :
         * mainTitle :
         * memberName :
         * recommendation :
         * id :
         * headimgUrl :
         */

        private String beGoodAt;
        private String mainTitle;
        private String memberName;
        private String recommendation;
        private String id;
        private String headimgUrl;

        public String getBeGoodAt() {
            return beGoodAt;
        }

        public void setBeGoodAt(String beGoodAt) {
            this.beGoodAt = beGoodAt;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getRecommendation() {
            return recommendation;
        }

        public void setRecommendation(String recommendation) {
            this.recommendation = recommendation;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getHeadimgUrl() {
            return headimgUrl;
        }

        public void setHeadimgUrl(String headimgUrl) {
            this.headimgUrl = headimgUrl;
        }

    }
}
