/*
 * Collects account and hospital-related values as private fields with getters and setters: a
 * password, a clinic or hospital number, a member name, hospital, department, bed and doctor
 * references, status and disease codes, a file value and a hospital time. Each setter stores its
 * argument unchanged and each getter returns it, with no validation, trimming or cross-field
 * checks. String fields are null until set.
 */
package com.renvavia.yykf.bean;

public class RegisterUserBean2 {

    /**
     * password : <password>
     * clinicAndHospitalNo : 1234
     * memberName :
     * hospitalsId : d12ce0b5-d6e2-4871-aed7-503f250eb803
     * departmentId : 1234
     * bed : 1234
     * doctorId : 1234
     * doctorCode : 1234
     * status : 0
     * diseaseType : 0
     */

    private String password;
    private String clinicAndHospitalNo;
    private String memberName;
    private String hospitalsId;
    private String departmentId;
    private String bed;
    private String doctorId;
    private String doctorCode;
    /**
     * status and diseaseType are ints, so an unset field reads 0, the same as the 0 shown in the
     * sample, and a caller cannot tell "not set" from "set to 0".
     */
    private int status;
    private int diseaseType;
    /**
     * A single String, so it holds one text value rather than a list.
     */
    private String file;
    /**
     * A long, wide enough for values beyond the int range; it reads 0 until set.
     */
    private long hospitalTime;

    public long getHospitalTime() {
        return hospitalTime;
    }

    public void setHospitalTime(long hospitalTime) {
        this.hospitalTime = hospitalTime;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClinicAndHospitalNo() {
        return clinicAndHospitalNo;
    }

    public void setClinicAndHospitalNo(String clinicAndHospitalNo) {
        this.clinicAndHospitalNo = clinicAndHospitalNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getHospitalsId() {
        return hospitalsId;
    }

    public void setHospitalsId(String hospitalsId) {
        this.hospitalsId = hospitalsId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDiseaseType() {
        return diseaseType;
    }

    public void setDiseaseType(int diseaseType) {
        this.diseaseType = diseaseType;
    }

}
