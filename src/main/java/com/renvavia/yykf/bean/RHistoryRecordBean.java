package com.renvavia.yykf.bean;

/**
 * One saved self-help prescription in the history list (member/sendAllSelfHelp).
 */
public class RHistoryRecordBean {

    private String id;
    /**
     * The name typed on the self-help form.
     */
    private String name;
    private String diseaseName;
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
    /**
     * Epoch milliseconds.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public double getStature() {
        return stature;
    }

    public double getWeight() {
        return weight;
    }

    public int getLabourIntension() {
        return labourIntension;
    }

    public int getIsPregnancy() {
        return isPregnancy;
    }

    public long getCreateTime() {
        return createTime;
    }
}
