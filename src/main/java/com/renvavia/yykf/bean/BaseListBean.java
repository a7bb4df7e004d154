/*
 * Generic page wrapper holding one page of items of type T plus the overall item and page counts.
 * It has no setters or constructor, so its private fields can only be filled from outside by
 * reflection.
 */
package com.renvavia.yykf.bean;

import java.util.List;

public class BaseListBean<T> {

    /**
     * total : 13
     * totalPage : 1
     * pageData : []
     */

    private int total;
    private int totalPage;
    private List<T> pageData;

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<T> getPageData() {
        return pageData;
    }
}
