/*
 * Holds a profile of seven independent strings: department, mainTitle, otherTitle, memberName,
 * workProgress, recommendation and beGoodAt. Each is null until set and is returned unchanged by
 * its getter, so setters can run in any order and partly filled objects are allowed.
 */
package com.renvavia.yykf.bean;

public class RMyHomeBean {

    /**
     * department : 内科 康复科
     * mainTitle : 主任医师
     * memberName :
     * workProgress : 从事医学多年
     * recommendation : 个人简介
     * beGoodAt : 治疗各种疾病
     * otherTitle:
     */

    private String department;
    /**
     * mainTitle and otherTitle are separate strings that nothing here joins, so a caller showing
     * both must combine them itself.
     */
    private String mainTitle;
    private String memberName;
    private String workProgress;
    private String recommendation;
    private String beGoodAt;
    private String otherTitle;

    public String getBeGoodAt() {
        return beGoodAt;
    }

    public void setBeGoodAt(String beGoodAt) {
        this.beGoodAt = beGoodAt;
    }

    public String getWorkProgress() {
        return workProgress;
    }

    public void setWorkProgress(String workProgress) {
        this.workProgress = workProgress;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }


    /**
     * Department text, such as the two-department sample, stays one string and is never split into
     * a list.
     */
    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
