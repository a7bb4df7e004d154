package com.renvavia.yykf.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Paged coupon list of the member.
 */
public class RCouponBean {

    private List<PageDataBean> pageData;

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    /**
     * One coupon: its name, the amount it takes off, the order amount it needs, its validity in
     * epoch milliseconds and its status (1 unused, 2 used, 3 expired, as the list's filter).
     */
    public static class PageDataBean {
        private String couponName;
        private BigDecimal money;
        private BigDecimal fullMoney;
        private long startTime;
        private long endTime;
        private int status;

        public String getCouponName() {
            return couponName;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public BigDecimal getFullMoney() {
            return fullMoney;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
