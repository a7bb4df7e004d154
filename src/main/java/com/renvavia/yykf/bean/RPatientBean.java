package com.renvavia.yykf.bean;

import java.util.List;

/**
 * A diet survey of one day and meal type (diet/getPatientResearch, getDoctorResearch): the totals
 * and the food lines. Posted back whole when a count changes.
 */
public class RPatientBean {

    /**
     * Empty until the survey has been saved once.
     */
    private String id;
    private double enerc;
    private double fat;
    private double chocdf;
    private double procnt;
    private List<DietDelBean> researchDel;

    public String getId() {
        return id;
    }

    public double getEnerc() {
        return enerc;
    }

    public double getFat() {
        return fat;
    }

    public double getChocdf() {
        return chocdf;
    }

    public double getProcnt() {
        return procnt;
    }

    public List<DietDelBean> getResearchDel() {
        return researchDel;
    }
}
