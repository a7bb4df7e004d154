package com.renvavia.yykf.bean;

/**
 * Result of an Alipay payment as handed to AliPayHelp.PayResultCallBack: the status code and the
 * message shown to the user.
 */
public class AliPayResultBean {

    private String resultStatus;
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
