/*
 * Shows the user's transaction records as a paged list with pull-to-refresh and load-more. A
 * refresh restarts at page 1 and replaces the list. A load-more moves to the next page and appends
 * to it. Both paths go through getRecord, which settles the refresh layout on success or failure.
 * Loading starts on its own at the end of init.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.TransactionRecordAdapter;
import com.renvavia.yykf.bean.TransactionRecord;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends NormalBaseActivity {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mListRv;

    private TransactionRecordAdapter mAdapter;
    /**
     * Number of the page last requested: 1 after a refresh, raised by one for each load-more and
     * lowered again if that load fails.
     */
    private int mPage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusColor(R.color.gray_bg);
        mTopBar.setBackgroundColor(ContextCompat.getColor(this,R.color.gray_bg));
        mTopBar.setMidText("交易记录");
        mListRv.setLayoutManager(new LinearLayoutManager(this));
        mListRv.addItemDecoration(new DividerItemDecoration(this, R.drawable.recyclerview_divider));
        // Starts with no rows; the first content comes from the automatic refresh below.
        mAdapter = new TransactionRecordAdapter(null);
        mListRv.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRecord(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getRecord(true);
            }
        });
        // Fires the refresh listener, so page 1 loads without any user action.
        mRefreshLayout.autoRefresh();
    }

    private void getRecord(final boolean isLoadMore) {
        if (!isLoadMore) {
            mPage = 1;
            // Clearing the no-more-data flag lets load-more work again after an earlier load
            // reached the end.
            mRefreshLayout.resetNoMoreData();
        } else {
            // 加载下一页
            mPage++;
        }
        ApiHelp.getTransactionRecord(mPage, new DialogCallback<BaseResponseBean<List<TransactionRecord>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<TransactionRecord>>> response) {
                List<TransactionRecord> data = response.body().data;
                // On load-more, a null or empty page marks the list complete and adds nothing. On
                // refresh, the result replaces the list whatever it holds.
                if (isLoadMore) {
                    if (data == null || data.isEmpty()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                        mAdapter.addData(data);
                    }
                } else {
                    mRefreshLayout.finishRefresh();
                    mAdapter.replaceData(data);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<BaseResponseBean<List<TransactionRecord>>> response) {
                super.onError(response);
                handleThrowable(response);

                // With pages 1 and 2 shown, a failed load of page 3 sets mPage back to 2, so the
                // next load-more asks for page 3 again.
                if (isLoadMore) {
                    // 加载失败时回退页码
                    mPage--;
                    mRefreshLayout.finishLoadMore();
                } else {
                    // A failed refresh leaves mPage at 1 and keeps whatever rows the adapter
                    // already holds.
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }
}
