/*
 * Holds one hospital's detail as read-only fields: plain texts for the header and three people
 * lists that share RDoctorDelBean.DoctorBean as their element type.
 */
package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Hospital detail (hospitals/details): name, address, phone, introduction, banner and its
 * doctors, dietitians and experts.
 */
public class RHospitalDelBean {

    private String name;
    private String address;
    private String phone;
    private String introduction;
    private String banner;
    /**
     * Each of the three lists stays null when it is not given, and the getters return the stored
     * list itself.
     */
    private List<RDoctorDelBean.DoctorBean> doctor;
    private List<RDoctorDelBean.DoctorBean> dietitian;
    private List<RDoctorDelBean.DoctorBean> expert;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getBanner() {
        return banner;
    }

    public List<RDoctorDelBean.DoctorBean> getDoctor() {
        return doctor;
    }

    public List<RDoctorDelBean.DoctorBean> getDietitian() {
        return dietitian;
    }

    public List<RDoctorDelBean.DoctorBean> getExpert() {
        return expert;
    }
}
