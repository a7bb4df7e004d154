package com.renvavia.yykf.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One goods item of the goods, collection and history lists. selected is the pick/edit check
 * state. Serializable because picked items are returned in an Intent extra.
 */
public class RGoodsInforBean implements Serializable {

    private String id;
    private String goodsId;
    private String name;
    private String goodsName;
    private String thumbnail;
    private BigDecimal price;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
