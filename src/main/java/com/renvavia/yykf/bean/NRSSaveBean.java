/*
 * Serializable form of one screening entry: patient id, height and weight, integer answers for
 * four first-stage and three problem questions, a BMI, and a flag for the second-level page.
 */
package com.renvavia.yykf.bean;

import java.io.Serializable;

public class NRSSaveBean implements Serializable{

    /**
     * patientId : 452bde06fdc00548cad31d1b8d65ebb8
     * stature : 5
     * weight : 60.1
     * isFirstStageOne : 0
     * isFirstStageTwo : 0
     * isFirstStageThree : 3
     * isFirstStageFour : 0
     * problemOne : 1
     * problemTwo : 2
     * problemThree : 3
     */
    public String patientId;
    /**
     * An int, so a height with a fraction cannot be held here, unlike the float weight.
     */
    public int stature;
    public float weight;
    public int isFirstStageOne;
    public int isFirstStageTwo;
    public int isFirstStageThree;
    public int isFirstStageFour;
    public int problemOne;
    public int problemTwo;
    public int problemThree;
    public double bmi;
    public boolean isSecondStage;// 是否隐藏二级页面
}
