/*
 * Holds three money amounts as BigDecimal, each null until set and returned as stored.
 */
package com.renvavia.yykf.bean;

import java.math.BigDecimal;

public class RIMCoastBean {
    /**
     * balanceMoney : 700.00
     * videoMoney : 50.00
     * teletextMoney : 30.00
     */

    private BigDecimal teletextMoney; //图文问诊年费
    private BigDecimal videoMoney;  //视频问诊年费
    private BigDecimal balanceMoney; //转诊返费

    public BigDecimal getTeletextMoney() {
        return teletextMoney;
    }

    public void setTeletextMoney(BigDecimal teletextMoney) {
        this.teletextMoney = teletextMoney;
    }

    public BigDecimal getVideoMoney() {
        return videoMoney;
    }

    public void setVideoMoney(BigDecimal videoMoney) {
        this.videoMoney = videoMoney;
    }

    /**
     * BigDecimal keeps amounts like 700.00 as exact decimals, so sums made by callers avoid float
     * rounding; compare with compareTo, since equals also checks scale and treats 700.00 and 700.0
     * as different.
     */
    public BigDecimal getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(BigDecimal balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
}
