package com.renvavia.yykf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order detail reply: tracking, order header, invoice and purchased items.
 */
public class OrderDetail {

    /**
     * orderGoods : [{"goodsNum":"已购买的商品数量","goodsName":"已购买的商品名称","price":"已购买商品的价格","status":"申请维权的状态 0 维权申请中 1 退货商品通过 2 拒绝退货商品 3 退货退款通过 4 拒绝退货退款 5 不退货退款通过","goodsId":"商品id","thumbnail":"图片地址"}]
     * kdniaoTrack : {"time":"快递鸟返回时间"，"acceptStation":"返回快递位置","trackingNumber":"跟踪id"}
     * order : {"shippingPhoneNo":"电话号","orderStatus":"1(待付款) 2 待发货 3已发货(待收货) 4待评论 5售后(正在退款) 6 撤销 7 退款中 8 退款完成 9通过审核中退款 10未通过不退款退货","orderTime":"订单时间","shippingArea":"区","shippingName":"联系人","orderNo":"订单号","shippingAddress":"地址","shippingTime":"订单发货时间","shippingProvince":"省","shippingCity":"市","shippingMoney":"运费"}
     */

    public KdniaoTrackBean kdniaoTrack;
    public OrderBean order;
    /**
     * Null when the order has no invoice. Check before calling InvoiceBean.getNameText.
     */
    public InvoiceBean invoice;
    public List<OrderGoodsBean> orderGoods;

    public static class KdniaoTrackBean {
        /**
         * time : 1522220403732
         */

        public long time;
        /**
         * Epoch milliseconds; the sample has 13 digits.
         */
        public int kdniaoTrackNum;
        public String content;
    }

    public static class OrderBean {
        /**
         * shippingPhoneNo : 电话号
         * orderStatus : 1(待付款) 2 待发货 3已发货(待收货) 4待评论 5售后(正在退款) 6 撤销 7 退款中 8 退款完成 9通过审核中退款 10未通过不退款退货
         * orderTime : 订单时间
         * shippingArea : 区
         * shippingName : 联系人
         * orderNo : 订单号
         * shippingAddress : 地址
         * shippingTime : 订单发货时间
         * shippingProvince : 省
         * shippingCity : 市
         * shippingMoney : 运费
         */

        public long sendTime;
        public long payTime;
        public String shippingPhoneNo;
        /**
         * Codes 1 to 10 as listed above. An absent value parses as 0, which is none of them.
         */
        public int orderStatus;
        public long orderTime;
        public String shippingArea;
        public String shippingName;
        public String orderNo;
        public String shippingAddress;
//        发货时间
        public long shippingTime;
        public String shippingProvince;
        public String shippingCity;
        /**
         * Money held as float, so sums can round, for example when adding freight to a price.
         */
        public float shippingMoney;
        public float couponMoney;
        /**
         * Private, with no setter. It is read only through getDistributionType, which returns
         * text, not the code.
         */
        private int distributionType;// 配送方式 1普通快递，2：院内自提 ，3：院内配送
//        支付剩余时间
        public int day;
        public int hour;
        public float actualPrice;

        /**
         * Returns the display label for codes 1 to 3. Any other code, including 0, gives an empty
         * string.
         */
        public String getDistributionType() {
            String type = "";
            switch (distributionType) {
                case 1:
                    type = "普通快递";
                    break;
                case 2:
                    type = "医院自提";
                    break;
                case 3:
                    type = "医院配送";
                    break;
            }
            return type;
        }
    }

    /**
     * Serializable, so every field must stay a serializable type.
     */
    public static class OrderGoodsBean implements Serializable {
        /**
         * goodsNum : 已购买的商品数量
         * goodsName : 已购买的商品名称
         * price : 已购买商品的价格
         * status : 申请维权的状态 0 维权申请中 1 退货商品通过 2 拒绝退货商品 3 退货退款通过 4 拒绝退货退款 5 不退货退款通过
         * goodsId : 商品id
         * thumbnail : 图片地址
         */

        public int goodsNum;
        public String goodsName;
        public float price;
        /**
         * After-sale status codes 0 to 5 as listed above. 0 is also the value when status is
         * absent.
         */
        public int status;
        public String goodsId;
        public String thumbnail;
        public String orderDelId;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public float getPrice() {
            return price;
        }

        public String getOrderDelId() {
            return orderDelId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getStatus() {
            return status;
        }
    }
}
