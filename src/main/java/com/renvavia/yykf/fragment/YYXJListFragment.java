/*
 * Lists RYYXJBean items fetched for a type id. Tapping an item opens its detail, and each item has
 * edit and delete buttons. initData reads the power flag and prepares refresh and adapter without
 * fetching. The list fills when setNewData supplies a type id, or when a pull-down refresh calls
 * getData with the current mTypeId. A successful delete posts an EventBus string and opens
 * YYXJActivity for the current user instead of editing this list.
 */
package com.renvavia.yykf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.FBWZActivity;
import com.renvavia.yykf.activity.YYXJActivity;
import com.renvavia.yykf.activity.YYXJDetailActivity;
import com.renvavia.yykf.adapter.YYXJAdapter;
import com.renvavia.yykf.bean.RYYXJBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YYXJListFragment extends LazyLoadingFragment {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private YYXJAdapter mAdapter;
    /**
     * Starts at 0. setNewData and refresh set it to 1, and the finish methods read it to decide
     * which spinner to close.
     */
    private int mPage;
    /**
     * Stays null until setNewData is called; getData sends it as it is.
     */
    private String mTypeId;
    /**
     * Read from the arguments and handed to the adapter through setPower.
     */
    private boolean mIsPower;

    public static YYXJListFragment newInstance(boolean power) {
        YYXJListFragment yyxjListFragment = new YYXJListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("power", power);
        yyxjListFragment.setArguments(bundle);
        return yyxjListFragment;
    }


    @Override
    protected void bindData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_scbk_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Without arguments, mIsPower stays false.
        if (getArguments() != null) {
            mIsPower = getArguments().getBoolean("power");
        }
        initRefresh();
        initAdapter();
    }

    private void initAdapter() {
        // setNewData calls this method again. The guard keeps the first adapter and its listeners,
        // instead of replacing them with an empty adapter on every call.
        if (mAdapter == null) {
            mAdapter = new YYXJAdapter(getContext(), R.layout.item_yyxj_list, null);
            mAdapter.setPower(mIsPower);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RYYXJBean ryyxjBean = (RYYXJBean) mAdapter.getItem(position);
                    // Opens the detail screen using only the tapped item's id.
                    startActivity(YYXJDetailActivity.getStartIntent(getContext(), ryyxjBean.getId()));
                }
            });
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Edit opens FBWZActivity for the item's id; delete sends that id to
                    // deleteType.
                    switch (view.getId()) {
                        case R.id.edit_tv:
                            RYYXJBean rscbkBean = (RYYXJBean) mAdapter.getItem(position);
                            Intent intent = FBWZActivity.getStartIntent(getContext(), rscbkBean.getId());
                            startActivity(intent);
                            break;
                        case R.id.delete_tv:
                            deleteType(mAdapter.getItem(position).getId());
                            break;
                    }
                }
            });
        }
    }

    private void deleteType(String id) {
        ApiHelp.getDeleteArticle(id, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("删除成功!");
                // The list here is not changed directly. A string tag is posted so EventBus
                // subscribers registered for String events can reload, and then YYXJActivity is
                // started for the logged-in user id.
                EventBus.getDefault().post("refresh_yyxj_list_tag");
                startActivity(YYXJActivity.getStartIntent(getContext(), UserInfoHelp.getUserId()));
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Unlike the consultation list, there is no autoRefresh here, so nothing loads until
     * setNewData or a pull-down.
     */
    private void initRefresh() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * Needs bound views, since it touches mSmartRefreshLayout and mRecyclerView. It sets mPage to
     * 1 so the finish step closes the header, and re-registers the refresh listener. initAdapter
     * does nothing after the first call. Then it fetches.
     */
    public void setNewData(String typeId) {
        mTypeId = typeId;
        mPage = 1;
        initRefresh();
        initAdapter();
        getData();
    }

    private void getData() {
        // Only mTypeId is sent; the page number plays no part in the request.
        ApiHelp.getDisseminate(mTypeId, new DialogCallback<BaseResponseBean<List<RYYXJBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RYYXJBean>>> response) {
                List<RYYXJBean> data = response.body().data;
                // Null data leaves the current list in place; the spinner is still closed
                // afterwards.
                if (data != null) {
                    mAdapter.setNewData(data);
                }
                finishRefreshLoad();
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RYYXJBean>>> response) {
                super.onError(response);
                handleThrowable(response);
                finishRefreshLoadError();
            }
        });
    }

    private void finishRefreshLoad() {
        // Page 1 closes the refresh header and clears the no-more-data flag. Any other value,
        // including the initial 0, closes the load-more footer instead.
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void finishRefreshLoadError() {
        // Passing false marks the refresh or load-more as failed, so the layout shows a failed
        // state instead of a finished one.
        if (mPage == 1) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.resetNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }
}
