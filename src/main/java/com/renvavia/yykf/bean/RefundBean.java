/*
 * Gathers an after-sales submission: an order id, reason and cargo codes, an amount, a
 * description, a type, the affected order lines and proof image URLs.
 */
package com.renvavia.yykf.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean {
    public String orderId;

    public int refundReason; //退款原因
    public int cargoStatus; //货物是否手里
    public float actualRefundPrice; //实际退款金额
    public String refundExplain; //退款描述
    public int type; //售后类型：1退款 2退货退款 3换货
    public List<OrderDelBean> orderDel;
    public List<String> refundPicUrl; //退款凭证图片

    public static class OrderDelBean {
        public String orderDelId;
        public int goodsNum;
        /**
         * Only this nested type implements Serializable; the enclosing classes do not.
         */
        public static class ExchangeGoodsBean implements Serializable {
            public String goodsId;
            public int goodsNum;
        }
        public List<ExchangeGoodsBean> exchangeGoods;
    }
}
