/*
 * Invoice fields for an order, using integer codes for title and type and text for the rest. The
 * static getNameText turns one named field into a label and value pair for display, decoding codes
 * into Chinese text.
 */
package com.renvavia.yykf.bean;

public class InvoiceBean {
    /**
     * invoiceTitle : 发票抬头
     * type : 发票类型
     * name : 单位名称
     * taxpayerCode : 税号
     * content : 发票内容
     */
    public int invoiceTitle;
    public int type;
    public String name;
    public String taxpayerCode;
    public String content;
    public String takerName;
    public String takerPhone;
    public String address;
    public String province;
    public String city;
    public String district;
    public String email;


    /**
     * Returns a fresh OrderInvoiceInfo for the given field name. A key not listed in the switch
     * leaves both key and value null.
     */
    public static OrderInvoiceInfo getNameText(String key, InvoiceBean invoice) {
        OrderInvoiceInfo info = new OrderInvoiceInfo();
        switch (key) {
            case "type":
                info.key = "发票类型";
                // Example: type 1 yields the paper invoice label; any other number, such as 2,
                // yields the electronic one.
                info.value = invoice.type == 1 ? "纸质发票" : "电子发票";
                break;
            case "invoiceTitle":
                info.key = "发票抬头";
                // invoiceTitle 1 means personal and any other value means company; the name case
                // below uses the same test to pick between name and company name.
                info.value = invoice.invoiceTitle == 1 ? "个人" : "单位";
                break;
            case "name":
                info.key = invoice.invoiceTitle == 1 ? "姓名" : "单位名称";
                info.value = invoice.name;
                break;
            case "taxpayerCode":
                info.key = "税号";
                info.value = invoice.taxpayerCode;
                break;
            case "content":
                info.key = "发票内容";
                // Content codes "1" to "5" map to detail, office supplies, computer parts,
                // consumables and other. Any other string leaves value null.
                switch (invoice.content) {
                    case "1":
                        info.value = "明细";
                        break;
                    case "2":
                        info.value = "办公用品";
                        break;
                    case "3":
                        info.value = "电脑配件";
                        break;
                    case "4":
                        info.value = "耗材";
                        break;
                    case "5":
                        info.value = "其他";
                        break;
                }
                break;
        }
        return info;
    }
}
