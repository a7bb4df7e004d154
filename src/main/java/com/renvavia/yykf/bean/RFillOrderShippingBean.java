/*
 * Carries a shipping fee, a coupon amount and an address as public fields.
 */
package com.renvavia.yykf.bean;

public class RFillOrderShippingBean {
    public float shippingMoney;
    public float couponMoney;
    public AddressDetailBean address;
    //shippingMoney运费；couponMoney优惠券金额；address是默认地址
}
