/*
 * Collects the registration form through setters, one per field, and the whole bean is sent as the
 * request body. Only password, hospitalsId and departmentId have getters, so those three are the
 * only values code can read back from a filled form.
 */
package com.renvavia.yykf.bean;

/**
 * Registration form posted as JSON to member/register: account, name and the patient's hospital
 * data.
 */
public class RegisterUserBean {

    private String phone;
    /**
     * The password is held as entered, and getPassword returns that same text.
     */
    private String password;
    /**
     * SMS verification code.
     */
    private String code;
    private String memberName;
    /**
     * These are text ids of the hospital, department and doctor chosen in the pickers. doctorCode
     * is stored apart from doctorId.
     */
    private String hospitalsId;
    private String departmentId;
    private String doctorId;
    private String doctorCode;
    private String bed;
    /**
     * Patient state code (in hospital, discharged, outpatient).
     */
    private int status;
    /**
     * diseaseType and status are primitives, so a form left unset keeps 0 in both.
     */
    private int diseaseType;
    /**
     * Admission time, epoch milliseconds.
     */
    private long hospitalTime;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * The hospital and department ids have getters, which lets callers test whether each has been
     * chosen; an unset one is null.
     */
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

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDiseaseType(int diseaseType) {
        this.diseaseType = diseaseType;
    }

    public void setHospitalTime(long hospitalTime) {
        this.hospitalTime = hospitalTime;
    }
}
