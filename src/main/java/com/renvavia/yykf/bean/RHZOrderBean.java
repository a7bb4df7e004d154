/*
 * Holds one page of the orders of a doctor's patients as read-only data: totals for the period, a
 * per-product summary and the page's orders, each order carrying its own goods lines. No class
 * here has a setter or constructor, so every field keeps the value it was filled with. An unset
 * number reads as 0 and an unset string or list as null. The getters return the stored lists
 * themselves, so a caller that changes a list changes this bean.
 */
package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the orders of a doctor's patients, with totals over the queried period and the
 * goods summed per product (goodsMapList).
 */
public class RHZOrderBean {

    /**
     * Plain ints, so an absent count reads as 0 and cannot be told apart from a real zero.
     */
    private int totalGoodsNum;
    private int totalMemberNum;
    /**
     * BigDecimal keeps money exact: 0.10 plus 0.20 stays 0.30, where double arithmetic gives
     * 0.30000000000000004.
     */
    private BigDecimal totalActualPrice;
    private List<GoodsMapListBean> goodsMapList;
    private List<PageDataBean> pageData;

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public int getTotalMemberNum() {
        return totalMemberNum;
    }

    public BigDecimal getTotalActualPrice() {
        return totalActualPrice;
    }

    public List<GoodsMapListBean> getGoodsMapList() {
        return goodsMapList;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * One order: status codes 10 to 90 as in HZOrderAdapter.getStatusName.
     */
    public static class PageDataBean {

        private String orderId;
        private String orderNo;
        /**
         * Any int is accepted here; the meaning of each code is decided only by the reader, such
         * as HZOrderAdapter.getStatusName.
         */
        private int orderStatus;
        private BigDecimal actualPrice;
        private int totalNum;
        /**
         * 1 courier, 2 pick-up at the hospital, other values hospital delivery.
         */
        private int distributionType;
        /**
         * Kept as the received text; nothing here parses it into a time value.
         */
        private String orderTime;
        private String memberName;
        /**
         * Null when the order comes without goods lines, so callers check before iterating.
         */
        private List<OrderDelBean> orderDel;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public BigDecimal getActualPrice() {
            return actualPrice;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getDistributionType() {
            return distributionType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public List<OrderDelBean> getOrderDel() {
            return orderDel;
        }

        /**
         * One goods line of an order.
         */
        public static class OrderDelBean {

            private String goodsId;
            private String goodsName;
            private BigDecimal price;
            /**
             * Counts the units of this single line, unlike GoodsMapListBean.goodsNum, which sums
             * one product over all orders.
             */
            private int goodsNum;
            private String thumbnail;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }

    /**
     * One product summed over all orders of the period.
     */
    public static class GoodsMapListBean {

        /**
         * Same fields as OrderDelBean, but a separate type, so a change to one class does not
         * carry over to the other.
         */
        private String goodsId;
        private String goodsName;
        private BigDecimal price;
        private int goodsNum;
        private String thumbnail;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
