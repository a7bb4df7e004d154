package com.renvavia.yykf.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment order created by the server (member/wxRecharge, order/wxOrder), handed to
 * PayManager.wxPay together with its appid. The other fields are the signed request WeChat needs.
 */
public class WxOrder {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" in the answer (usually "Sign=WXPay"); renamed because package is a Java keyword.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
