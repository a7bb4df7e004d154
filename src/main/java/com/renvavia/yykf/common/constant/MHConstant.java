/*
 * Shared values: rows requested per page and the home search history key.
 */
package com.renvavia.yykf.common.constant;

public class MHConstant {
    /**
     * 每页请求数据量
     */
    public static final int PAGE_SIZE = 20;
    /**
     * 首页搜索历史Key
     */
    public static final String HOME_SEARCH_HISTORY_KEY = "home_search_history_key";
}
