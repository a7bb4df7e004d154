package com.renvavia.yykf.bean;

/**
 * One NRS screening result in a list.
 */
public class RNRSBean {

    private int score;
    /**
     * 1 normal, other values abnormal.
     */
    private int status;
    private String doctorName;
    /**
     * Epoch milliseconds.
     */
    private long screeningTime;

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public long getScreeningTime() {
        return screeningTime;
    }
}
