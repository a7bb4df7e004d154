/*
 * Describes one refund or after-sales request: identifiers, status and type codes, a money amount,
 * timestamps, reason codes and free-text fields, plus a list of RefundDelBean entries for the
 * goods involved. Every value is stored and returned as set, with no checks linking fields
 * together. Codes such as status, type, distributionType and refundReason are plain ints whose
 * meanings are not defined here. Amounts use BigDecimal both for the whole request and for each
 * item.
 */
package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

public class RRefundDetailBean {

    /**
     * refundOrderNo : 23994737289523616
     * id : false
     * status : 1
     * type : 1
     * actualRefundPrice : 510.00
     * applyTime : 1541319443169
     * distributionType : 1
     * refundDel : [{"goodsName":"退款商品名称","actualRefundPrice":"退款商品价格","thumbnail":"图片，不为空"},{"goodsName":"退款商品名称","actualRefundPrice":"退款商品价格","thumbnail":"图片，不为空"}]
     * refundTrackingNumber: 2354354354354
     * refundReason : 1
     * refundExplain : 退款描述
     */

    private String refundOrderNo;
    private String id;
    private int status;
    private int type;
    /**
     * Total refund for the request; compare it with compareTo rather than equals, since BigDecimal
     * equals also checks scale, so 510.00 and 510.0 differ.
     */
    private BigDecimal actualRefundPrice;
    /**
     * A long because values like the sample 1541319443169 exceed the int maximum of 2147483647.
     */
    private long applyTime;
    private int distributionType;
    private int refundReason;

    public String getRefundTrackingNumber() {
        return refundTrackingNumber;
    }

    public void setRefundTrackingNumber(String refundTrackingNumber) {
        this.refundTrackingNumber = refundTrackingNumber;
    }

    /**
     * Kept as text, so a numeric-looking value like the sample is carried digit for digit, with
     * any leading zeros intact.
     */
    private String refundTrackingNumber;
    private String refundExplain;
    /**
     * refuseReason and exchangeGoods are strings with no link to the int refundReason, so a caller
     * reads each one separately.
     */
    private String refuseReason;
    private String exchangeGoods;

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(int refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Returns the order number as text; the 17-digit sample value is kept exactly, with no numeric
     * conversion.
     */
    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public void setRefundOrderNo(String refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A separate long from applyTime; the two are set independently, and nothing here keeps them
     * in step.
     */
    private long time;
    /**
     * Null until setRefundDel runs; each entry describes one refunded item.
     */
    private List<RefundDelBean> refundDel;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public BigDecimal getActualRefundPrice() {
        return actualRefundPrice;
    }

    public void setActualRefundPrice(BigDecimal actualRefundPrice) {
        this.actualRefundPrice = actualRefundPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getExchangeGoods() {
        return exchangeGoods;
    }

    public void setExchangeGoods(String exchangeGoods) {
        this.exchangeGoods = exchangeGoods;
    }

    public List<RefundDelBean> getRefundDel() {
        return refundDel;
    }

    public void setRefundDel(List<RefundDelBean> refundDel) {
        this.refundDel = refundDel;
    }

    public static class RefundDelBean {
        /**
         * goodsName : 退款商品名称
         * actualRefundPrice : 退款商品价格
         * thumbnail : 图片，不为空
         */

        private String goodsName;
        private BigDecimal actualRefundPrice;
        private String thumbnail;
        /**
         * A per-item count that reads 0 when it was never set.
         */
        private int refundTotalNum;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getRefundTotalNum() {
            return refundTotalNum;
        }

        public void setRefundTotalNum(int refundTotalNum) {
            this.refundTotalNum = refundTotalNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public BigDecimal getActualRefundPrice() {
            return actualRefundPrice;
        }

        public void setActualRefundPrice(BigDecimal actualRefundPrice) {
            this.actualRefundPrice = actualRefundPrice;
        }
    }
}
