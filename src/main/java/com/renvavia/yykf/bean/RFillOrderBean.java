package com.renvavia.yykf.bean;

/**
 * Reply of order/fillOrder. No caller reads its content yet.
 */
public class RFillOrderBean {
}
