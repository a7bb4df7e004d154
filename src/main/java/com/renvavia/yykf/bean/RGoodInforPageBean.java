package com.renvavia.yykf.bean;

import java.util.List;

/**
 * One page of the goods list with the total page count.
 */
public class RGoodInforPageBean {

    private int totalPage;
    private List<RGoodsInforBean> pageData;

    public int getTotalPage() {
        return totalPage;
    }

    public List<RGoodsInforBean> getPageData() {
        return pageData;
    }
}
