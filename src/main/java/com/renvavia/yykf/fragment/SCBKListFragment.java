/*
 * Lists RFoodInforBean page entries for a type id and an optional search key, fetching them page
 * by page into a linear list whose items open a detail screen. initData must run before setNewData
 * or searchData, because getData's callbacks use the adapter and refresh layout that it sets up.
 * mTypeId and mSearchKey persist between calls, so a new search keeps the current type id and a
 * new type keeps the current search key. mPage is shared by all entry points: it is moved before
 * each request and read by the callbacks to decide between replacing and appending, and which
 * finish call to make.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.SCBKDetailActivity;
import com.renvavia.yykf.adapter.SCBKAdapter;
import com.renvavia.yykf.bean.RFoodInforBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SCBKListFragment extends LazyLoadingFragment {

    @BindView(R.id.recyclerview)
    RecyclerView           mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout     mSmartRefreshLayout;

    private int               mPage;
    private SCBKAdapter mAdapter;
    private String mTypeId;
    private String mSearchKey;

    public static SCBKListFragment newInstance() {
        return new SCBKListFragment();
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        initRefresh();
        initAdapter();
    }

    /**
     * Each tap reads the tapped entry's id and starts the detail screen with it.
     */
    private void initAdapter() {
        mAdapter = new SCBKAdapter(getContext(), R.layout.item_scbk, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RFoodInforBean.PageDataBean pageDataBean = (RFoodInforBean.PageDataBean) mAdapter.getItem(position);
                startActivity(SCBKDetailActivity.getStartIntent(getContext(), pageDataBean.getId()));
            }
        });
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only when the user drags up, not automatically on reaching the bottom.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                mPage += 1;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_scbk_list;
    }

    @Override
    protected void bindData() {
    }

    /**
     * Starts over from page 1 for the given type id, keeping the current search key.
     */
    public void setNewData(String typeId) {
        mTypeId = typeId;
        mPage = 1;
        getData();
    }

    public void searchData(String searchKey){
        mSearchKey = searchKey;
        mPage = 1;
        getData();
    }

    private void getData() {
        ApiHelp.getFoodInfo(mPage, mTypeId, mSearchKey, new JsonCallback<BaseResponseBean<RFoodInforBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RFoodInforBean>> response) {
                if (mSmartRefreshLayout == null) {
                    return;
                }
                List<RFoodInforBean.PageDataBean> data = response.body().data.getPageData();
                // Page 1 replaces the list; any later page is appended to it.
                if (mPage == 1) {
                    mAdapter.setNewData(data);
                } else {
                    // A page with fewer than 20 entries is taken as the last one. For example, 12
                    // entries on page 3 close off load-more, and those 12 are still appended.
                    if (data.size() < 20) {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    if (data.size() > 0) {
                        mAdapter.addData(data);
                    }
                }
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<RFoodInforBean>> response) {
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
                // Rolls the page back so a retry asks for the same page. For example, if page 4
                // fails, mPage returns to 3 and the next load-more requests 4 again.
                if (mPage > 1) {
                    mPage -= 1;
                }
            }
        });
    }

    /**
     * Page 1 ends a refresh and clears no-more-data so paging can resume; any other page ends a
     * load-more.
     */
    private void finishRefreshLoad() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Same split as finishRefreshLoad, but the false argument reports the refresh or load-more as
     * failed.
     */
    private void finishRefreshLoadError() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }
}
