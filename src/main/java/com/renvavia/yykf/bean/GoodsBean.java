package com.renvavia.yykf.bean;

/**
 * One goods entry posted to add a list of goods to the cart: goods id and quantity.
 */
public class GoodsBean {

    private String goodsId;
    private int num;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
