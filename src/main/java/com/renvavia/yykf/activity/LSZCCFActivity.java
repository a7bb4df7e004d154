/*
 * Lists history records, deletes a record from a child-view tap and opens a result screen for a
 * tapped row. Each resume, and each successful delete, calls autoRefresh. That fires onRefresh,
 * which sets mPage to 1 and runs getData. getData replaces the rows on page 1 and appends them on
 * other pages. The finish helpers then close the matching indicator. Load-more is switched off, so
 * in normal use only the refresh path runs.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.LSZZCFAdapter;
import com.renvavia.yykf.bean.RHistoryRecordBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LSZCCFActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private LSZZCFAdapter mAdapter;
    /**
     * Becomes 1 on every refresh; the callbacks and finish helpers read it to choose between
     * replacing and appending.
     */
    private int mPage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_lszccf;
    }

    @Override
    protected void init(Bundle bundle) {
        // The title is a literal here rather than a string resource.
        mTopActionBar.setMidText("历史自助处方");

        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        mAdapter = new LSZZCFAdapter(this, R.layout.item_lszzcf, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The clicked view's id is not checked, so a click on any child view the adapter registers
        // starts a delete of that row's record.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RHistoryRecordBean item = mAdapter.getItem(position);
                String id = item.getId();
                delete(id);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RHistoryRecordBean bean = mAdapter.getItem(position);
                // A row tap opens the result screen with that record's id.
                startActivity(CFResultActivity.getStartIntent(LSZCCFActivity.this, bean.getId()));
            }
        });
    }

    private void delete(String id) {
        // On success a toast appears and the list reloads, so the deleted row disappears; on error
        // only handleThrowable runs and the rows stay as they were.
        ApiHelp.getDeleteSelfHelp(id, new DialogCallback<BaseResponseBean>(LSZCCFActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("删除处方成功");
                mSmartRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh server list is fetched each time the screen comes back to the front.
        mSmartRefreshLayout.autoRefresh();
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        // The request below takes no page, so load-more stays off, as does loading more
        // automatically at the list's end.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage = mPage + 1;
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
        // The request takes only the callback; what the rows hold depends on the server's reply.
        ApiHelp.getNutritionRecord(new JsonCallback<BaseResponseBean<List<RHistoryRecordBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RHistoryRecordBean>>> response) {
                List<RHistoryRecordBean> data = response.body().data;
                if (mPage == 1) {
                    // Page 1 swaps in the whole returned list.
                    mAdapter.setNewData(data);
                } else {
                    // Any other page ends paging once a batch is under 20 items; with exactly 20,
                    // more loads stay possible. Unlike the inquiry list, this branch does not
                    // check for null.
                    if (data.size() < 20 && mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data.size() > 0) {
                        mAdapter.addData(data);
                    }
                }
                // The indicator closes only after the rows have changed.
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RHistoryRecordBean>>> response) {
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
            }
        });
    }

    /**
     * Page 1 closes the header and resets no-more-data; later pages close the footer.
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
     * Same as finishRefreshLoad, with false marking the failure.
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
