/*
 * Cart line item with product id, name, image, quantity, BigDecimal current and original prices,
 * and the chosen parameter values, plus two flags for edit mode and checked state. It is
 * Serializable along with its nested ParamesBean, so a whole item, list included, can be
 * serialized. Every accessor reads or writes one field with no checks.
 */
package com.renvavia.yykf.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class RCarInforBean implements Serializable{

    /**
     * thumbnail : 图片Url
     * price : 单价
     * goodsId : 商品Id
     * num : 数量
     * goodsName : 商品名称
     * parames : [{"paramesId":"参数Id","valueId":"参数值Id","paramesName":"参数名称","valueName":"值名称"}]
     * rawPrice : 原价
     */

    private String thumbnail;
    /**
     * BigDecimal keeps decimal amounts exact, where a double would store a value such as 0.1 only
     * approximately.
     */
    private BigDecimal price;
    private String goodsId;
    private int num;
    private String goodsName;
    // 参数
    private List<ParamesBean> parames;
    /**
     * Edit-mode flag that is not among the sample keys; it defaults to false.
     */
    private boolean editStatu;
    /**
     * Checked flag, not among the sample keys; it defaults to false.
     */
    private boolean check;
    private BigDecimal rawPrice;

    public boolean isEditStatu() {
        return editStatu;
    }

    public void setEditStatu(boolean editStatu) {
        this.editStatu = editStatu;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNum() {
        return num;
    }

    /**
     * No range check, so a zero or negative quantity is stored as given.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(BigDecimal rawPrice) {
        this.rawPrice = rawPrice;
    }

    public List<ParamesBean> getParames() {
        return parames;
    }

    /**
     * Keeps the caller's list reference; passing null clears the parameters.
     */
    public void setParames(List<ParamesBean> parames) {
        this.parames = parames;
    }

    /**
     * Serializable too, since the outer class holds a list of these and Java serialization needs
     * every reachable object to be Serializable.
     */
    public static class ParamesBean implements Serializable {
        /**
         * paramesId : 参数Id
         * valueId : 参数值Id
         * paramesName : 参数名称
         * valueName : 值名称
         */

        private String paramesId;
        private String valueId;
        private String paramesName;
        private String valueName;

        public String getParamesId() {
            return paramesId;
        }

        public void setParamesId(String paramesId) {
            this.paramesId = paramesId;
        }

        public String getValueId() {
            return valueId;
        }

        public void setValueId(String valueId) {
            this.valueId = valueId;
        }

        public String getParamesName() {
            return paramesName;
        }

        public void setParamesName(String paramesName) {
            this.paramesName = paramesName;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }
    }
}
