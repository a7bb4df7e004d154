package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the member's orders (order/queryMyOrder).
 */
public class ROrderListBean {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * One order: status codes 10 to 90, the goods lines in orderDel.
     */
    public static class PageDataBean {

        private String orderId;
        private String orderNo;
        private int orderStatus;
        private int totalNum;
        private BigDecimal actualPrice;
        /**
         * Gson fills it as an ArrayList, which the refund screen needs.
         */
        private List<OrderDetail.OrderGoodsBean> orderDel;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public BigDecimal getActualPrice() {
            return actualPrice;
        }

        public List<OrderDetail.OrderGoodsBean> getOrderDel() {
            return orderDel;
        }
    }
}
