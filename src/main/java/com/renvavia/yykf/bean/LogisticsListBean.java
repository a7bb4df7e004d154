/*
 * Shipped goods of an order, where each item carries its own tracking number, carrier and integer
 * status. A static helper turns such a status into a Chinese label.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class LogisticsListBean {

    /**
     * sendNum : 物流数量
     * orderGoods : [{"thumbnail":"核酸保健醇","goodsId":"427cb40052cab4480ea9a98a348b219d","goodsName":"/image/thumbnail","goodsNum":1,"trackingNumber":"物流编号","distributionName":"物流类型","status":1,"acceptStation":"撤销"}]
     */

    public int sendNum;
    public List<OrderGoodsBean> orderGoods;

    public static class OrderGoodsBean {
        /**
         * thumbnail : 核酸保健醇
         * goodsId : 427cb40052cab4480ea9a98a348b219d
         * goodsName : /image/thumbnail
         * goodsNum : 1
         * trackingNumber : 物流编号
         * distributionName : 物流类型
         * status : 1
         * acceptStation : 撤销
         */

        public String thumbnail;
        public String goodsId;
        public String goodsName;
        public int goodsNum;
        public String trackingNumber;
        public String distributionName;
        public int status;
        public String acceptStation;
    }

    /**
     * Translates a status code: 0 no track, 1 picked up, 2 in transit, 3 signed for, 4 problem
     * parcel, 201 arrived at the delivery city, 202 out for delivery, 211 placed in a locker or
     * station. Any other code, such as 5, returns an empty string rather than null.
     */
    public static String getStatusName(int status) {
        String name = "";
        switch (status) {
            case 0:
                name = "无轨迹";
                break;
            case 1:
                name = "已揽收";
                break;
            case 2:
                name = "在途中";
                break;
            case 3:
                name = "签收";
                break;
            case 4:
                name = "问题件";
                break;
            case 201:
                name = "到达派件城市";
                break;
            case 202:
                name = "派件中";
                break;
            case 211:
                name = "已放入快递柜或驿站";
                break;
        }
        return name;
    }
}
