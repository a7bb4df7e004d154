package com.renvavia.yykf.bean;

/**
 * Self-help prescription form posted as JSON to member/saveSelfHelp. 0 in sex, labourIntension
 * and isPregnancy means not chosen yet.
 */
public class SaveSelfHelpBean {

    private String name;
    private int age;
    /**
     * 1 male, 2 female.
     */
    private int sex;
    private double stature;
    private double weight;
    /**
     * 1 bedridden to 4 heavy work.
     */
    private int labourIntension;
    /**
     * 1 not pregnant, 2 before, 3 during, 4 after pregnancy.
     */
    private int isPregnancy;
    private String diseaseId;

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStature(double stature) {
        this.stature = stature;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getLabourIntension() {
        return labourIntension;
    }

    public void setLabourIntension(int labourIntension) {
        this.labourIntension = labourIntension;
    }

    public int getIsPregnancy() {
        return isPregnancy;
    }

    public void setIsPregnancy(int isPregnancy) {
        this.isPregnancy = isPregnancy;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }
}
