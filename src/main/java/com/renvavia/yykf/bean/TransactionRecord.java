package com.renvavia.yykf.bean;

/**
 * Codes are listed per field; the amount is a double, not BigDecimal.
 */
public class TransactionRecord {
    public int type; //收支类型：1充值，2提现
    public double operateMoney; //操作金额
    public int rechargeType; //充值渠道：1微信 2支付宝
}
