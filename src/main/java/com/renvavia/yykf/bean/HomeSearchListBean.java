package com.renvavia.yykf.bean;

/**
 * One hot search entry of the home search (goods/getHotSearch).
 */
public class HomeSearchListBean {

    private String name;

    public String getName() {
        return name;
    }
}
