/*
 * Reads the sort from its arguments, binds an adapter and two SmartRefreshLayout listeners, then
 * starts with an automatic refresh. Both listeners go through getData, which fetches one page
 * through ApiHelp and either replaces or appends the adapter's rows. mPage is the shared cursor:
 * it is reset to 1 on refresh and advanced after each successful answer, so load-more asks for the
 * page after the last one shown. The binding class fills the view fields and nulls them on unbind,
 * and both callbacks check for that before touching views.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.MyCommentListAdapter;
import com.renvavia.yykf.bean.BaseListBean;
import com.renvavia.yykf.bean.MyCommentBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the member's bought goods for one comment state: sort 3 is commented, 2 is
 * waiting for a comment. Pull down reloads page 1, pull up appends the next page.
 */
public class MyCommentListFragment extends NormalBaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MyCommentListAdapter mAdapter;
    private int mSort;
    private int mPage;

    /**
     * Sort travels in the arguments Bundle under the key "sort", so it survives re-creation of the
     * fragment; initFragment reads it back.
     */
    public static MyCommentListFragment newInstance(int sort) {
        MyCommentListFragment fragment = new MyCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_comment_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // Without arguments mSort stays 0, and that 0 still goes to the adapter and to every
        // request.
        if (getArguments() != null) {
            mSort = getArguments().getInt("sort");
        }
        // The adapter starts with no rows; the first refresh fills it through replaceData.
        mAdapter = new MyCommentListAdapter(null, mSort);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        // The listeners must be set first: autoRefresh runs onRefresh, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    /**
     * A refresh restarts at page 1; a load-more asks for mPage, which a successful load has
     * already moved to the next page.
     */
    private void getData(final boolean isLoadMore) {
        if (!isLoadMore) {
            // resetNoMoreData clears a no-more-data state left by an earlier last page, so pull-up
            // works again after a refresh.
            mPage = 1;
            mRefreshLayout.resetNoMoreData();
        }
        ApiHelp.getMyCommentList(mSort, mPage, new JsonCallback<BaseResponseBean<BaseListBean<MyCommentBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<BaseListBean<MyCommentBean>>> response) {
                // The views are unbound once the fragment is gone; a late answer is dropped.
                if (mRefreshLayout == null) {
                    return;
                }
                // A null data object is treated as an empty, final page.
                BaseListBean<MyCommentBean> body = response.body().data;
                List<MyCommentBean> data = body == null ? null : body.getPageData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Compares the page just requested with the total. With mPage 2 and getTotalPage
                // 2, lastPage is true and pull-up ends in the no-more-data state; with page 1 of
                // 3, pull-up stays enabled.
                boolean lastPage = body == null || mPage >= body.getTotalPage();
                if (isLoadMore) {
                    mAdapter.addData(data);
                    if (lastPage) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                } else {
                    mAdapter.replaceData(data);
                    if (lastPage) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
                // Runs only on success and after the page check, so a failed load-more asks for
                // the same page again. A refresh that returned page 1 leaves mPage at 2.
                mPage++;
            }

            @Override
            public void onError(Response<BaseResponseBean<BaseListBean<MyCommentBean>>> response) {
                super.onError(response);
                if (mRefreshLayout == null) {
                    return;
                }
                // Passing false marks the gesture as failed and leaves both the list and mPage
                // unchanged.
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore(false);
                } else {
                    mRefreshLayout.finishRefresh(false);
                }
                handleThrowable(response);
            }
        });
    }
}
