package com.renvavia.yykf.bean;

import com.renvavia.yykf.common.interf.IPictureUrl;

import java.util.List;

/**
 * Patient home page (member/home): banner posters, hospital logo and banner, the member's
 * hospital name and the recommended experts.
 */
public class RHomeInforBean {

    private List<PosterBean> poster;
    private String logo;
    private MemberBean member;
    private HospitalsBean hospitals;
    private List<RExpertBean> expert;

    public List<PosterBean> getPoster() {
        return poster;
    }

    public String getLogo() {
        return logo;
    }

    public MemberBean getMember() {
        return member;
    }

    public HospitalsBean getHospitals() {
        return hospitals;
    }

    public List<RExpertBean> getExpert() {
        return expert;
    }

    /**
     * One banner picture.
     */
    public static class PosterBean implements IPictureUrl {

        private String url;

        @Override
        public String getUrl() {
            return url;
        }
    }

    /**
     * The logged-in member; statusName is the name of the member's hospital.
     */
    public static class MemberBean {

        private String statusName;

        public String getStatusName() {
            return statusName;
        }
    }

    /**
     * The member's hospital.
     */
    public static class HospitalsBean {

        private String hospitalsId;
        private String banner;

        public String getHospitalsId() {
            return hospitalsId;
        }

        public String getBanner() {
            return banner;
        }
    }
}
