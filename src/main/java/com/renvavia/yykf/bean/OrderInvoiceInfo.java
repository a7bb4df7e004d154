/*
 * Label and value pair built by InvoiceBean.getNameText for display.
 */
package com.renvavia.yykf.bean;

public class OrderInvoiceInfo {
            /**
             * key : 发票抬头
             * value : key
             */
            public String key;
            public String value;
        }
