/*
 * Holds one user's profile and session data as a plain serializable bean. It carries a long row
 * key, the login flag, role and status codes, the access token, and hospital, department, bed and
 * doctor details. Every field is private and reached through a getter and setter pair with no
 * checks or conversion. Instances come either from the full constructor, whose parameters follow
 * the field order, or from the empty constructor followed by setters. UserInfoHelp reads the
 * record stored under key 1.
 */
package com.renvavia.yykf.db.tab;

import java.io.Serializable;

public class UserInfor implements Serializable {
    /**
     * Fixed so a serialized instance stays readable while this value is unchanged; altering it
     * makes existing serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -6481112089685367483L;
    /**
     * Numeric row key, separate from the string id field; UserInfoHelp loads and deletes the row
     * whose key is 1.
     */
    private Long primaryKey_id;

    private String saveTime;

    /**
     * The default of 0 after the empty constructor means not logged in; UserInfoHelp.isLogin is
     * true only for exactly 1.
     */
    private int isLogin;//是否登录，0：未登录，1：已登录

    private String bed;//床位
    private String departmentName;//科室名称
    /**
     * Boxed, so it can be null, unlike the int fields that default to 0.
     */
    private Double balanceMoney;//账户余额
    private String clinicAndHospitalNo;//住院或门诊号
    private String departmentId;//科室编号
    private String bedId;//床位id
    private String memberName;// 姓名
    /**
     * UserInfoHelp checks values 1 through 5 for patient, doctor, nurse, dietitian and expert; 0
     * or any other value matches none of them.
     */
    private int type;//类型，1.患者，2.医生
    private int diseaseType;//患者病例类型id
    private String token;
    private String doctorName;// 主管医生
    private String phone;// 手机号码
    private String doctorId;// 主管医生id
    private Long hospitalTime;//入院时间
    private String doctorCode;
    private String hospitalsId;//医院id
    private String id;
    private String hospitalsName;// 所在医院
    /**
     * UserInfoHelp shows 1 and 2 by their labels and treats every other value, including the
     * default 0, as outpatient.
     */
    private int status;// 状态  1.住院  2.出院
    private String headimgUrl;// 头像

    /**
     * Assigns each argument to the field of the same name without validation, so argument order
     * must match the parameter list exactly; swapping two adjacent String arguments compiles but
     * stores wrong values.
     */
    public UserInfor(Long primaryKey_id, String saveTime, int isLogin, String bed,
                     String departmentName, Double balanceMoney, String clinicAndHospitalNo,
                     String departmentId, String bedId, String memberName, int type, int diseaseType,
                     String token, String doctorName, String phone, String doctorId,
                     Long hospitalTime, String doctorCode, String hospitalsId, String id,
                     String hospitalsName, int status, String headimgUrl) {
        this.primaryKey_id = primaryKey_id;
        this.saveTime = saveTime;
        this.isLogin = isLogin;
        this.bed = bed;
        this.departmentName = departmentName;
        this.balanceMoney = balanceMoney;
        this.clinicAndHospitalNo = clinicAndHospitalNo;
        this.departmentId = departmentId;
        this.bedId = bedId;
        this.memberName = memberName;
        this.type = type;
        this.diseaseType = diseaseType;
        this.token = token;
        this.doctorName = doctorName;
        this.phone = phone;
        this.doctorId = doctorId;
        this.hospitalTime = hospitalTime;
        this.doctorCode = doctorCode;
        this.hospitalsId = hospitalsId;
        this.id = id;
        this.hospitalsName = hospitalsName;
        this.status = status;
        this.headimgUrl = headimgUrl;
    }

    /**
     * Leaves object fields null and int fields 0, so an instance built this way reads as logged
     * out with no role until setters run.
     */
    public UserInfor() {
    }

    public Long getPrimaryKey_id() {
        return this.primaryKey_id;
    }

    public void setPrimaryKey_id(Long primaryKey_id) {
        this.primaryKey_id = primaryKey_id;
    }

    public String getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public int getIsLogin() {
        return this.isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getBed() {
        return this.bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Double getBalanceMoney() {
        return this.balanceMoney;
    }

    public void setBalanceMoney(Double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public String getClinicAndHospitalNo() {
        return this.clinicAndHospitalNo;
    }

    public void setClinicAndHospitalNo(String clinicAndHospitalNo) {
        this.clinicAndHospitalNo = clinicAndHospitalNo;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getBedId() {
        return this.bedId;
    }

    public void setBedId(String bedId) {
        this.bedId = bedId;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDiseaseType() {
        return this.diseaseType;
    }

    public void setDiseaseType(int diseaseType) {
        this.diseaseType = diseaseType;
    }

    /**
     * Returned as stored; UserInfoHelp.getUserToken substitutes an empty string only when no
     * record exists, not when this value is null.
     */
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDoctorId() {
        return this.doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public Long getHospitalTime() {
        return this.hospitalTime;
    }

    public void setHospitalTime(Long hospitalTime) {
        this.hospitalTime = hospitalTime;
    }

    public String getDoctorCode() {
        return this.doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getHospitalsId() {
        return this.hospitalsId;
    }

    public void setHospitalsId(String hospitalsId) {
        this.hospitalsId = hospitalsId;
    }

    /**
     * String id from the user data, distinct from primaryKey_id; UserInfoHelp.getUserId returns
     * this value.
     */
    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHospitalsName() {
        return this.hospitalsName;
    }

    public void setHospitalsName(String hospitalsName) {
        this.hospitalsName = hospitalsName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHeadimgUrl() {
        return this.headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }
}
