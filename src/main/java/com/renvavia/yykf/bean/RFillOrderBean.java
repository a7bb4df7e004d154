package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Reply of order/fillOrder: the goods of the order as they will be sold, their amount and count,
 * and the coupon the order can use (couponId null when none fits). Read by OrderActivity.
 */
public class RFillOrderBean {
    /**
     * goodsList : [{"goodsId":"商品id","goodsName":"名称","thumbnail":"图片","price":"单价","goodsNum":"数量","paramesName":"规格"}]
     * goodsMoney : 商品金额
     * totalNum : 商品件数
     * couponId : 可用优惠券id
     * couponName : 优惠券名称
     */
    public List<OrderGoods> goodsList;
    public float goodsMoney;
    public int totalNum;
    public String couponId;
    public String couponName;

    public static class OrderGoods {
        public String goodsName;
        public String thumbnail;
        public float price;
        public int goodsNum;
        public String paramesName;
    }
}
