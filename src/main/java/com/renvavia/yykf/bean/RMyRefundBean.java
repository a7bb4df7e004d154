package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Page of the member's refund orders (order/getMyRefundOrder), read by MyAfterSaleActivity.
 */
public class RMyRefundBean {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * One refund. status and type use the codes of AfterSaleDetailActivity (status 1 审核中,
     * 2 待退款, 3/4/6 已完成, 5 待发货, 7 待选择退货方式, 8 待卖家收货, 9 已拒绝; type 1 仅退款,
     * 2 退货退款, 3 换货).
     */
    public static class PageDataBean {
        private String id;
        private String refundOrderNo;
        private int status;
        private int type;
        private BigDecimal actualRefundPrice;
        private long applyTime;
        private List<RRefundDetailBean.RefundDelBean> refundDel;

        public String getId() {
            return id;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public BigDecimal getActualRefundPrice() {
            return actualRefundPrice;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public List<RRefundDetailBean.RefundDelBean> getRefundDel() {
            return refundDel;
        }
    }
}
