/* Stand-in for SmartRefreshLayout: a small working replacement written for this project from its call sites. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
