/*
 * Carries five public text values for adding a bank card, with no logic.
 */
package com.renvavia.yykf.bean;

public class AddBankCard {
    public String name;
    public String idCard;
    public String bankCard;
    public String phone;
    public String code;
}
