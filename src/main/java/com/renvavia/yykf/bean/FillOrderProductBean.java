package com.renvavia.yykf.bean;

import java.io.Serializable;

/**
 * One order line sent to fill an order: goods id and quantity. Serializable because the list
 * travels to the order screen in an Intent extra.
 */
public class FillOrderProductBean implements Serializable {

    private String goodsId;
    private int num;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
