package com.renvavia.yykf.bean;

import java.math.BigDecimal;

/**
 * A goods item that can replace one in a self-help prescription: id, name, price and picture.
 */
public class RGoodsInfoBean {

    private String goodsId;
    private String name;
    private BigDecimal price;
    private String thumbnail;

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
