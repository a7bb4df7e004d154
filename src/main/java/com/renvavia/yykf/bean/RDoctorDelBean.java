/*
 * Pairs a doctor's profile with that doctor's inquiry time slots, in the same shape as the sample
 * comment below. DoctorBean holds six string fields, all null until set, and each getter hands
 * back exactly what its setter last stored. The outer getters likewise return the stored
 * DoctorBean and list references, not copies, so edits made through them change this object's
 * data.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class RDoctorDelBean {

    /**
     * doctor : {"beGoodAt":"","mainTitle":"","memberName":"","recommendation":"","id":"","headimgUrl":""}
     * inquiryTime : []
     */

    private DoctorBean doctor;
    /**
     * Null until setInquiryTime is called; an empty list, as in the sample, and null are different
     * states that callers reading it meet separately.
     */
    private List<InquiryTimeBean> inquiryTime;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public List<InquiryTimeBean> getInquiryTime() {
        return inquiryTime;
    }

    public void setInquiryTime(List<InquiryTimeBean> inquiryTime) {
        this.inquiryTime = inquiryTime;
    }

    public static class DoctorBean {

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
        /**
         * Holds the avatar image location as text; no format is checked.
         */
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
