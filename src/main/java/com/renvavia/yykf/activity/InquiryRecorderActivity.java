/*
 * Shows the user's inquiry records in a pull-to-refresh list and opens the detail screen for a
 * tapped record. Every resume calls autoRefresh, which runs onRefresh: it sets mPage to 1 and
 * calls getData. getData picks one of two request methods by UserInfoHelp.isDoctor(). Both
 * callbacks either replace or extend the adapter's rows, then close the refresh or load-more
 * indicator through the finish helpers. The mPage value that onRefresh sets is read back in the
 * callbacks and helpers, so it decides both how the data is applied and which indicator is closed.
 */
package com.renvavia.yykf.activity;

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
import com.renvavia.yykf.adapter.InquiryRecorderAdapter;
import com.renvavia.yykf.bean.RInquiryRecordBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class InquiryRecorderActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mCustomTopBar;
    @BindView(R.id.inquiry_hint_tv)
    TextView mInquiryHintTv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created with no rows; rows arrive only through setNewData or addData in the request
     * callbacks.
     */
    private InquiryRecorderAdapter mAdapter;
    /**
     * Set to 1 by a pull-to-refresh; it is 0 until the first refresh. It decides only whether a
     * result replaces or extends the list, because neither request below passes it.
     */
    private int mPage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_inquiry_recorder;
    }

    @Override
    protected void init(Bundle bundle) {
        mCustomTopBar.setMidText(getString(R.string.inquiry_recorder_list));
        // Fake bold makes the paint draw heavier strokes, so the hint looks bold without a bold
        // typeface.
        mInquiryHintTv.getPaint().setFakeBoldText(true);
        initRefresh();
        initAdapter();
    }

    private void initAdapter() {
        // The null list leaves the adapter empty until the first response fills it.
        mAdapter = new InquiryRecorderAdapter(this,R.layout.item_inquiry_recorder,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail intent gets the tapped record's id plus the same role flag that
                // getData uses to choose its endpoint.
                RInquiryRecordBean bean = mAdapter.getItem(position);
                Intent intent = InquiryDetailActivity.getStartIntent(InquiryRecorderActivity.this
                        ,UserInfoHelp.isDoctor(),bean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, for example after coming back from the detail
        // screen; autoRefresh fires onRefresh below.
        mSmartRefreshLayout.autoRefresh();
    }

    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        // Neither request takes a page, so a load-more would append the whole list again.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only runs if a load-more fires; the new value makes the callbacks append rows
                // and close the footer instead of the header.
                mPage = mPage + 1;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the next response replace all rows and reset the no-more-data
                // state.
                mPage = 1;
                getData();
            }
        });
    }


    private void getData(){
        // The role decides which request is sent; the two success and error bodies are identical.
        if (UserInfoHelp.isDoctor()){
            ApiHelp.getAllDoctorInquiryRecord("",0L,0L, new JsonCallback<BaseResponseBean<List<RInquiryRecordBean>>>() {
                @Override
                public void onSuccess(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                    List<RInquiryRecordBean> data = response.body().data;
                    if (mPage == 1){
                        // The hint is shown only when at least one record came back; a null or
                        // empty list hides it.
                        if (data != null && data.size() > 0){
                            mInquiryHintTv.setVisibility(View.VISIBLE);
                        }else {
                            mInquiryHintTv.setVisibility(View.GONE);
                        }
                        // Replacing the rows drops any record the server no longer returns.
                        mAdapter.setNewData(data);
                    }else {
                        // On any other page, a null batch or one under 20 items ends paging; with
                        // 12 items the footer shows no more data, then those 12 are appended.
                        if ((data == null || data.size() < 20) && mSmartRefreshLayout != null){
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (data != null && data.size() > 0){
                            mAdapter.addData(data);
                        }
                    }
                    // Runs after the rows change, so the indicator closes over the updated list.
                    finishRefreshLoad();
                }

                @Override
                public void onError(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                    super.onError(response);
                    handleThrowable(response);
                    // Passing the failure on to the layout stops the indicator from spinning after
                    // the error has been handled.
                    finishRefreshLoadError();
                }
            });
        }else {
            // This request takes only the callback; the body mirrors the branch above.
            ApiHelp.getAllInquiryRecord(new JsonCallback<BaseResponseBean<List<RInquiryRecordBean>>>() {
                @Override
                public void onSuccess(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                    List<RInquiryRecordBean> data = response.body().data;
                    if (mPage == 1){
                        if (data != null && data.size() > 0){
                            mInquiryHintTv.setVisibility(View.VISIBLE);
                        }else {
                            mInquiryHintTv.setVisibility(View.GONE);
                        }
                        mAdapter.setNewData(data);
                    }else {
                        if ((data == null || data.size() < 20) && mSmartRefreshLayout != null){
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (data != null && data.size() > 0){
                            mAdapter.addData(data);
                        }
                    }
                    finishRefreshLoad();
                }

                @Override
                public void onError(Response<BaseResponseBean<List<RInquiryRecordBean>>> response) {
                    super.onError(response);
                    handleThrowable(response);
                    finishRefreshLoadError();
                }
            });
        }
    }

    /**
     * Page 1 closes the header and clears a no-more-data flag that an earlier short page may have
     * set; any other page closes only the footer.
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
     * Same split as finishRefreshLoad, but false marks the refresh or load as failed.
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
