package com.renvavia.yykf.bean;

/**
 * One inquiry record offered in the record switch popup (member/getSwitchInquiryRecord).
 */
public class RSwitchRecordBean {

    private String id;
    private String departmentName;
    private String doctorName;
    /**
     * Epoch milliseconds.
     */
    private long inquiryTime;

    public String getId() {
        return id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public long getInquiryTime() {
        return inquiryTime;
    }
}
