package com.renvavia.yykf.bean;

public class RAllBankCardBean {
    /**
     * bankName : 中国银行
     * bankCard : 12345678123456781234
     * id : 123
     * bankImgUrl : xxxxx
     * bottomColor : #ffffffff
     * isSelected : true
     */

    public String bankName;
    public String bankCard;
    public String id;
    public String bankImgUrl;
    /**
     * Colour text with alpha, such as "#ffffffff".
     */
    public String bottomColor;
    public boolean isSelected;
    /**
     * Held as a string: "0" is debit and "1" is credit.
     */
    public String cardType;//银行卡类型，0-借记卡 1-贷记卡
}
