/*
 * Pairs a float withdrawal fee value with a list of bank card records.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class WithdrawFee {
    public float feeSharing; //提现手续费：会员的feeSharing
    public List<RAllBankCardBean> bankCards;
}
