/*
 * Shows the coupons of one state in a paged list with pull-to-refresh and pull-to-load-more. The
 * state comes from the fragment arguments set by newInstance. initData reads it, builds the
 * adapter, then starts an automatic refresh. Refresh resets mPage to 1 and load-more raises it;
 * both then call getData. getData's callback replaces or appends rows and closes the matching
 * animation by checking mPage, so mPage must still hold the requested page when the response
 * arrives.
 */
package com.renvavia.yykf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.CouponAdapter;
import com.renvavia.yykf.bean.RCouponBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyCouponListFragment extends LazyLoadingFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    public MyCouponListFragment() {
    }

    private CouponAdapter mAdapter;
    private Context mContext;

    /**
     * Stores the state under the "state" key that getInt reads back; with no arguments mState
     * stays 0.
     */
    public static MyCouponListFragment newInstance(int state) {
        MyCouponListFragment f = new MyCouponListFragment();
        Bundle b = new Bundle();
        b.putInt("state", state);
        f.setArguments(b);
        return f;
    }

    /**
     * Coupon state sent with every page request; it is set once, in initData.
     */
    private int mState;

    @Override
    protected void bindData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_coupon_list;
    }

    @Override
    protected void initData() {
        // The order matters: mState must be read before the refresh triggers getData, and the
        // adapter must exist before the first response arrives.
        getInt();
        initAdapter();
        initRefresh();
    }

    private void getInt() {
        if (getArguments() != null) {
            mState = getArguments().getInt("state");
        }
    }

    private void initAdapter() {
        mContext = getContext();
        // Starts with no data; rows arrive only through setNewData or addData in getData.
        mAdapter = new CouponAdapter(mContext, R.layout.item_my_coupon, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Starts at 0, but onRefresh sets it to 1 before the first request, so pages count from 1.
     */
    private int mPage;

    private void initRefresh() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more fires only on an explicit pull, not when the list reaches its end.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getData();
            }
        });
    }

    private void getData() {
        ApiHelp.getCouponData(mPage, mState, new JsonCallback<BaseResponseBean<RCouponBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RCouponBean>> response) {
                // The view may have been destroyed while the request was in flight; the bound
                // views are then null, so the response is dropped.
                if (mSmartRefreshLayout == null) {
                    return;
                }
                final List<RCouponBean.PageDataBean> list = response.body().data.getPageData();
                // Page 1 replaces the whole list and later pages append. A later page with fewer
                // than 20 rows marks the end, e.g. 15 rows on page 3 stops further load-more; an
                // empty page adds nothing.
                if (mPage == 1) {
                    mAdapter.setNewData(list);
                } else {
                    //设置没有更多数据
                    if (list.size() < 20 && mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();//设置没有更多data 第多少条数据的时候
                    }
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                    }
                }
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<RCouponBean>> response) {
                // mPage still holds the failed page here, so finishRefreshLoadError must run
                // before the rollback below. A failed page 3 closes load-more, then mPage drops to
                // 2 so the next pull asks for page 3 again.
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
                if (mPage > 1) {
                    mPage--;
                }
            }
        });


    }

    /**
     * 成功结束刷新加载
     */
    private void finishRefreshLoad() {
        // Page 1 means a refresh just finished, which also clears any earlier no-more-data flag so
        // load-more works again.
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 失败结束刷新加载
     */
    private void finishRefreshLoadError() {
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initFragment(Bundle bundle) {
    }
}
