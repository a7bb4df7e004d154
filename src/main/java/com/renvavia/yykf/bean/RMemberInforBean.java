/*
 * Holds one member's profile as mostly read-only fields. Setters exist only for the codes and ids
 * that edit screens change: disease type, hospital, department and doctor ids, doctor code,
 * admission time, habits, and the allergy and inheritance flags. The name fields theHospitals,
 * department and doctor have no setters. After an edit changes an id, the matching name field
 * therefore still holds the name that was received.
 */
package com.renvavia.yykf.bean;

/**
 * The member's own data (member/sendMemberInfo) or a patient's (member/getPatientInfo): profile,
 * hospital stay, habits and real-name data. The edit screens change codes and ids in place.
 */
public class RMemberInforBean {

    private String memberName;
    private String headimgUrl;
    private int age;
    /**
     * 1 in hospital, 2 discharged, other values outpatient.
     */
    private int status;
    /**
     * Disease codes 1 to 10.
     */
    private int diseaseType;
    private String clinicAndHospitalNo;
    /**
     * The id and the name are separate fields: setHospitalsId replaces only the id, and
     * theHospitals keeps its text.
     */
    private String hospitalsId;
    /**
     * Hospital name.
     */
    private String theHospitals;
    private String departmentId;
    /**
     * Department name.
     */
    private String department;
    /**
     * doctorId and doctorCode each have their own setter, so changing one leaves the other as it
     * was.
     */
    private String doctorId;
    /**
     * Attending doctor's name.
     */
    private String doctor;
    private String doctorCode;
    private String bed;
    /**
     * Admission time, epoch milliseconds.
     */
    private long hospitalTime;
    /**
     * Habit codes: living habit 1 to 8, interest and food habit 1 to 4.
     */
    private int seikatsuHabit;
    /**
     * Both hold 0 when unset, which lies outside the 1 to 4 range.
     */
    private int interest;
    private int foodHabit;
    /**
     * 1 yes, 2 (or 0) no.
     */
    private int isAllergy;
    /**
     * Has a setter like isAllergy, so an edit screen can change both flags in place.
     */
    private int isInheritance;
    /**
     * Real-name data: region names, address, ID card number and photos.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Held as text, so leading zeros are kept.
     */
    private String idCard;
    private String idCardFrontUrl;
    private String idCardBackUrl;

    public String getMemberName() {
        return memberName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public int getAge() {
        return age;
    }

    public int getStatus() {
        return status;
    }

    public int getDiseaseType() {
        return diseaseType;
    }

    /**
     * Stores the code as given; nothing here keeps it within 1 to 10.
     */
    public void setDiseaseType(int diseaseType) {
        this.diseaseType = diseaseType;
    }

    public String getClinicAndHospitalNo() {
        return clinicAndHospitalNo;
    }

    public String getHospitalsId() {
        return hospitalsId;
    }

    public void setHospitalsId(String hospitalsId) {
        this.hospitalsId = hospitalsId;
    }

    public String getTheHospitals() {
        return theHospitals;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getBed() {
        return bed;
    }

    public long getHospitalTime() {
        return hospitalTime;
    }

    public void setHospitalTime(long hospitalTime) {
        this.hospitalTime = hospitalTime;
    }

    public int getSeikatsuHabit() {
        return seikatsuHabit;
    }

    public void setSeikatsuHabit(int seikatsuHabit) {
        this.seikatsuHabit = seikatsuHabit;
    }

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public int getFoodHabit() {
        return foodHabit;
    }

    public void setFoodHabit(int foodHabit) {
        this.foodHabit = foodHabit;
    }

    public int getIsAllergy() {
        return isAllergy;
    }

    public void setIsAllergy(int isAllergy) {
        this.isAllergy = isAllergy;
    }

    public int getIsInheritance() {
        return isInheritance;
    }

    public void setIsInheritance(int isInheritance) {
        this.isInheritance = isInheritance;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }
}
