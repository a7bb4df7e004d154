package com.renvavia.yykf.bean;

/**
 * Page of the member's refund orders (order/getMyRefundOrder). No caller reads its content yet.
 */
public class RMyRefundBean {
}
