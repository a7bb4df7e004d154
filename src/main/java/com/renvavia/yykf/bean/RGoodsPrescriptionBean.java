package com.renvavia.yykf.bean;

/**
 * Goods of a prescription (disease/sendPrescriptionGoods). No caller reads its content yet.
 */
public class RGoodsPrescriptionBean {
}
