package com.renvavia.yykf.bean;

public class PayStatus {
    /**
     * payType : 1 微信 2 支付宝
     * status : 支付状态 0 成功 1 失败 2支付中 3 用户取消
     */

    public int payType;
    /**
     * 0 is success, and also the value when status is absent from the input.
     */
    public int status;
}
