/*
 * Shows the user's notice messages in a paged list that is filled by pull-to-refresh and load-more
 * gestures. Both gestures call getDataList, which asks ApiHelp for page mPage and then replaces or
 * appends the adapter's rows when the callback returns. mPage is shared state: a refresh resets it
 * to 1, and each successful response moves it forward one page, so the next load-more asks for the
 * following page. The autoRefresh call at the end of init starts the first load.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NoticeMessageAdapter;
import com.renvavia.yykf.bean.BaseListBean;
import com.renvavia.yykf.bean.NoticeMessage;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
* 我的消息
* */
public class NoticeMessageActivity extends NormalBaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Rows start empty (null data) and are filled only by the request callbacks.
     */
    private NoticeMessageAdapter mAdapter;
    /**
     * Next page to request: it is set to 1 when a refresh starts and rises by one only in
     * onSuccess, so a failed load-more asks for the same page again.
     */
    private int mPage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("我的消息");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeMessageAdapter(null);
        mRecyclerview.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDataList(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getDataList(true);
            }
        });
        // Fires the refresh listener, so the first page loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();
    }

    private void getDataList(final boolean isLoadMore) {
        // A refresh starts over from page 1 and clears the no-more-data state left by a previous
        // last page, so load-more works again.
        if (!isLoadMore) {
            mPage = 1;
            mRefreshLayout.resetNoMoreData();
        }

        ApiHelp.getAllNoticeMessage(mPage, new JsonCallback<BaseResponseBean<BaseListBean<NoticeMessage>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<BaseListBean<NoticeMessage>>> response) {
                BaseListBean<NoticeMessage> data = response.body().data;
                List<NoticeMessage> list = data.getPageData();
                // A missing page list counts as empty, so addData or replaceData still runs and
                // the indicator still finishes.
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (isLoadMore) {
                    mAdapter.addData(list);
                    // Comparing the page just fetched with the total decides whether load-more
                    // stays enabled; with totalPage 3, pages 1 and 2 finish normally and page 3
                    // finishes with no more data.
                    if (mPage == data.getTotalPage()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                } else {
                    mAdapter.replaceData(list);
                    if (mPage == data.getTotalPage()) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Moves forward only after the rows are in place; after page 3 in that example it
                // becomes 4, but the no-more-data state blocks further load-more until a refresh
                // resets it.
                mPage++;
            }

            @Override
            public void onError(Response<BaseResponseBean<BaseListBean<NoticeMessage>>> response) {
                // On failure the indicator is still finished so it stops spinning; a failed
                // refresh also empties the list instead of keeping stale rows, while a failed
                // load-more keeps the rows already shown.
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                handleThrowable(response);
            }
        });
    }
}
