/*
 * Mutable filter holder for one goods-list request, with a getter and setter for each field. A
 * caller sets the filters it needs, changes page to move through results, and hands the bean to
 * the request builder.
 */
package com.renvavia.yykf.bean;

/**
 * Filters of the goods list request: page, page size, department, type, sort, price range and
 * name. ApiHelp.getGoodsList turns the set ones into query parameters.
 */
public class GoodsListBean {

    /**
     * Both page and rows are ints that default to 0 until set.
     */
    private int page;
    private int rows;
    private String departmentId;
    private String typeId;
    /**
     * Sort and the price bounds are ints, so a filter that was never set reads as 0, the same as
     * an explicit zero.
     */
    private int sort;
    private int minPrice;
    private int maxPrice;
    /**
     * The string filters stay null until they are set.
     */
    private String goodsName;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
