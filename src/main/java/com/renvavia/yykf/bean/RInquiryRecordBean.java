package com.renvavia.yykf.bean;

/**
 * One inquiry record in the inquiry lists (member/sendAllInquiryRecord,
 * sendAllDoctorInquiryRecord) and in a patient's detail.
 */
public class RInquiryRecordBean {

    private String id;
    private String memberName;
    private String headimgUrl;
    private String doctorName;
    private String departmentName;
    /**
     * Disease codes 1 to 10.
     */
    private int diseaseType;
    /**
     * Number of prescriptions.
     */
    private int num;
    /**
     * Epoch milliseconds.
     */
    private long inquiryTime;

    public String getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getDiseaseType() {
        return diseaseType;
    }

    public int getNum() {
        return num;
    }

    public long getInquiryTime() {
        return inquiryTime;
    }
}
