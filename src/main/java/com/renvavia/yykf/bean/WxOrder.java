package com.renvavia.yykf.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment order signed by the server (member/wxRecharge, order/wxOrder). PayManager.wxPay
 * copies these fields into the WeChat SDK's PayReq.
 */
public class WxOrder {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * WeChat names this field "package", a Java keyword.
     */
    @SerializedName(value = "package", alternate = {"packageValue"})
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
