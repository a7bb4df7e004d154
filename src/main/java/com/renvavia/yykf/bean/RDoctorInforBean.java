/*
 * Read-only holder filled from the reply, with getters only. It carries the doctor's id, name and
 * code, plus the hospital and department each as an id and a name.
 */
package com.renvavia.yykf.bean;

/**
 * Doctor found by invitation code at registration: the doctor and their hospital and department.
 */
public class RDoctorInforBean {

    private String id;
    private String name;
    private String code;
    /**
     * Each place comes as an id with its display name, so a screen can show the name and keep the
     * id for later use.
     */
    private String hospitalsId;
    private String hospitalsName;
    private String departmentId;
    private String departmentName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getHospitalsId() {
        return hospitalsId;
    }

    public String getHospitalsName() {
        return hospitalsName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
