/*
 * Shows the user's inquiry records in a pull-to-refresh list and opens a detail screen when a row
 * is tapped. initFragment wires the refresh layout and the adapter before issuing the first
 * request, so the callback always finds mAdapter set. mPage is the shared state: refresh resets it
 * to 1 and load-more increments it. getData's callback and the two finish helpers read mPage to
 * decide whether to replace or append rows and which indicator to stop. The request itself is sent
 * without any page value.
 */
package com.renvavia.yykf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.InquiryDetailActivity;
import com.renvavia.yykf.adapter.InquiryRecorderAdapter;
import com.renvavia.yykf.bean.RInquiryRecordBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MedicalOrderFragment extends NormalBaseFragment {

    @BindView(R.id.top_action_bar)
    CustomTopBar mCustomTopBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.inquiry_hint_tv)
    TextView mInquiryHintTv;

    private InquiryRecorderAdapter mAdapter;
    /**
     * 1 means the first page, or a refresh; a higher value means a page appended below the
     * existing rows.
     */
    private int mPage = 1;

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        mCustomTopBar.setMidText(getString(R.string.inquiry_recorder_list));
        // Makes the hint bold by setting fake bold on its paint rather than by changing the
        // typeface.
        mInquiryHintTv.getPaint().setFakeBoldText(true);
        initRefresh();
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // The adapter starts empty; rows arrive later through setNewData or addData in getData.
        mAdapter = new InquiryRecorderAdapter(getContext(), R.layout.item_inquiry_recorder, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list. The record id and the doctor flag
                // from UserInfoHelp decide which detail screen is opened.
                RInquiryRecordBean bean = mAdapter.getItem(position);
                Intent intent = InquiryDetailActivity.getStartIntent(getContext(), UserInfoHelp.isDoctor(), bean.getId());
                startActivity(intent);
            }
        });
    }

    private void initRefresh() {
        // Pull-to-refresh is on, while load-more and automatic load-more are off, so the layout
        // itself only triggers refreshes.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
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
        ApiHelp.getAllInquiryRecord(new JsonCallback<BaseResponseBean<List<RInquiryRecordBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                List<RInquiryRecordBean> data = response.body().data;
                // The binding class sets these views to null on unbind. A reply that arrives after
                // that is dropped here, before any indicator is touched.
                if (mInquiryHintTv == null || mSmartRefreshLayout == null) {
                    return;
                }
                // The first page replaces the whole list. For example, a refresh that returns 5
                // records shows the hint and leaves exactly those 5 rows in the adapter; an empty
                // reply hides the hint.
                if (mPage == 1) {
                    if (data != null && data.size() > 0) {
                        mInquiryHintTv.setVisibility(View.VISIBLE);
                    } else {
                        mInquiryHintTv.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(data);
                } else {
                    // A later page shorter than 20 records is treated as the last one. For
                    // example, 13 records on page 2 marks no more data and then appends the 13. A
                    // full page of 20 leaves loading open.
                    if ((data == null || data.size() < 20) && mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                    }
                }
                // Runs after the list update and reads mPage to stop the matching indicator.
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                super.onError(response);
                // Errors leave the list unchanged and only stop the indicator, marked as failed.
                handleThrowable(response);
                finishRefreshLoadError();
            }
        });

    }

    /**
     * On page 1, resetNoMoreData reopens loading that an earlier short page had closed.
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
     * Same split as finishRefreshLoad, but passes false so the layout shows the attempt as failed.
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
    protected int getContentViewLayoutID() {
        return R.layout.activity_inquiry_recorder;
    }
}
