/*
 * Holds one dietitian's profile together with that dietitian's list of inquiry time slots, in the
 * shape of the sample in the comment below. The nested DietitianBean carries the profile strings
 * plus an avatar URL and an integer online status. Nothing here validates or copies data: each
 * getter returns the object or list reference that was last set, and null for object fields that
 * were never set.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class RDietitianDelBean {

    /**
     * dietitian : {"beGoodAt":"","mainTitle":"","memberName":"","recommendation":"","id":""}
     * inquiryTime : []
     */

    private DietitianBean dietitian;
    /**
     * Slots keep the order they were supplied in, and the list reference is stored as given, so
     * later changes to that list by the caller show through here.
     */
    private List<InquiryTimeBean> inquiryTime;

    public DietitianBean getDietitian() {
        return dietitian;
    }

    public void setDietitian(DietitianBean dietitian) {
        this.dietitian = dietitian;
    }

    public List<InquiryTimeBean> getInquiryTime() {
        return inquiryTime;
    }

    public void setInquiryTime(List<InquiryTimeBean> inquiryTime) {
        this.inquiryTime = inquiryTime;
    }

    public static class DietitianBean{

        /**
         * beGoodAt :
         * mainTitle :
         * memberName :
         * recommendation :
         * id :
         * headimgUrl:
         * onlineStatus: 1
         */

        private String beGoodAt;
        private String mainTitle;
        private String memberName;
        private String recommendation;
        private String id;

        /**
         * An int, so it reads 0 until a value is assigned; the sample shows 1.
         */
        public int getOnlineStatus() {
            return onlineStatus;
        }

        private String headimgUrl;
        private int onlineStatus;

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
