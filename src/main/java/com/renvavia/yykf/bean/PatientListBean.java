/*
 * Mutable filter holder for one patient-list request, with a getter and setter for each field. A
 * caller fills the filters, then changes page to fetch further pages with the same criteria.
 */
package com.renvavia.yykf.bean;

/**
 * Filters of the patient list request: department, name, bed, status, the two sort orders and the
 * page.
 */
public class PatientListBean {

    /**
     * The text filters stay null until set, which lets a reader tell an unset filter from a set
     * one.
     */
    private String departmentId;
    private String memberName;
    private String bed;
    /**
     * Status and both sort fields are ints that default to 0, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int status;
    private int bedSort;
    private int sort;
    /**
     * The page number also defaults to 0 until it is set.
     */
    private int page;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBedSort() {
        return bedSort;
    }

    public void setBedSort(int bedSort) {
        this.bedSort = bedSort;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
