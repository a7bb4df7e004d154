/*
 * Paged address list. Only pageData can be reached, since total and totalPage have no accessors
 * and stay private.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class RAddressBean {

    /**
     * total : 10
     * totalPage : 2
     * pageData : [{"province":"省","city":"市","address":"地址","linkName":"联系人","area":"区","phoneNo":"联系人电话","areaCode":"区地址码","cityCode":"市地址码","provinceCode":"省地址码","isMain":"是否主地址 0 否 1 是"}]
     */

    private int total;
    private int totalPage;
    private List<AddressDetailBean> pageData;

    public List<AddressDetailBean> getPageData() {
        return pageData;
    }

    /**
     * Stores the given list reference itself, replacing the current page data.
     */
    public void setPageData(List<AddressDetailBean> pageData) {
        this.pageData = pageData;
    }
}
