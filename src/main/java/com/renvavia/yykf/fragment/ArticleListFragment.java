/*
 * Shows a paged, pull-to-refresh list of articles from either the collection or the
 * browsing-history endpoints, in a basic or disease variant, and lets the user delete selected
 * entries. newInstance stores the two selectors as arguments, and initFragment reads them, wires
 * the list and refresh layout, then calls autoRefresh so the first page loads through the same
 * listener as a manual pull. getDataList picks the endpoint from mType and mArticleType, then
 * replaces or appends rows. OnEditListener drives edit mode, where taps toggle selection and
 * onDelete posts the selected ids before refreshing.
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
import com.renvavia.yykf.activity.PSCDetailActivity;
import com.renvavia.yykf.adapter.PSCAdapter;
import com.renvavia.yykf.bean.BaseListBean;
import com.renvavia.yykf.bean.RApticleBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.common.interf.OnEditListener;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ArticleListFragment extends NormalBaseFragment implements OnEditListener {

    /**
     * Values for mArticleType; they choose between the disease and basic endpoint paths in
     * getDataList and onDelete.
     */
    public static final int ARTICLE_TYPE_DISEASE = 0;
    public static final int ARTICLE_TYPE_SCIENCE = 1;

    @BindView(R.id.recyclerview)
    RecyclerView mListRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private PSCAdapter mAdapter;

    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful response,
     * so a failed load-more retries the same page.
     */
    private int mPage;
    /**
     * 1 selects the collection endpoints and 0 the browsing-history ones, read from the "type"
     * argument.
     */
    private int mType;
    private int mArticleType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // No null check here, so the fragment depends on being built through newInstance, which
        // always supplies both keys.
        Bundle bundle = getArguments();
        mType = bundle.getInt("type");
        mArticleType = bundle.getInt("articleType");
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new DividerItemDecoration(getContext(),R.drawable.recyclerview_divider));
        mAdapter = new PSCAdapter(R.layout.item_psc_apticle, null);
        mAdapter.setType(1);
        mAdapter.setUI(mArticleType);
        mListRv.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDataList(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataList(true);
            }
        });
        // Fires the OnRefreshListener above, so the first page is loaded by getDataList(false).
        mRefreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RApticleBean bean = mAdapter.getItem(position);

                // In edit mode a tap only flips the item's selected flag, which onDelete later
                // collects through getSelectedItem; outside edit mode only mArticleType 1, the
                // science type, opens the detail screen.
                if(mAdapter.isOnEdit()){
                    bean.setSelected(!bean.isSelected());
                    mAdapter.notifyDataSetChanged();
                }else{
                    if(mArticleType == 1){
                        startActivity(PSCDetailActivity.getStartIntent(getContext(),bean.getArticleId()));
                    }

                }
            }
        });

    }

    /**
     * A refresh restarts at page 1 and clears the no-more-data state; load-more requests the
     * current mPage and appends the rows it gets.
     */
    private void getDataList(final boolean isLoadMore) {
        if (!isLoadMore) {
            mPage = 1;
            mRefreshLayout.resetNoMoreData();
        }
        String url = null;
        if (mType == 1) { //收藏
        	if (mArticleType == ARTICLE_TYPE_SCIENCE) {
                url = "http://api.health-app.example/basic/articleCollect/list";
            } else if(mArticleType == ARTICLE_TYPE_DISEASE) {
                url = "http://api.health-app.example/disease/articleCollect/list";
            }
        } else if (mType == 0) { //历史
        	if (mArticleType == ARTICLE_TYPE_SCIENCE) {
                url = "http://api.health-app.example/basic/browsingHistory/list";
            } else if (mArticleType == ARTICLE_TYPE_DISEASE) {
                url = "http://api.health-app.example/disease/browsingHistory/list";
            }
        }
        ApiHelp.getArticleList(url, mPage, new JsonCallback<BaseResponseBean<BaseListBean<RApticleBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<BaseListBean<RApticleBean>>> response) {
                // The binding's unbind sets this field to null, so a response arriving after the
                // views are released returns here before touching them.
                if (mRefreshLayout == null) return;
                BaseListBean<RApticleBean> data = response.body().data;
                List<RApticleBean> list = data.getPageData();
                // A missing page counts as an empty one, so the adapter update and the finish call
                // on the refresh layout still run.
                if (null == list) {
                    list = new ArrayList<>();
                }

                if (isLoadMore) {
                    mAdapter.addData(list);
                    // Example: a refresh loads page 1 and mPage becomes 2; the next load-more asks
                    // for page 2, and if getTotalPage() is 2 the layout is told no data remains
                    // until a refresh resets it.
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

                mPage++;
            }

            @Override
            public void onError(Response<BaseResponseBean<BaseListBean<RApticleBean>>> response) {
                if (mRefreshLayout == null) return;
                // A failed refresh also empties the list so stale rows are not shown; a failed
                // load-more keeps what is already loaded.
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

    @Override
    public void onEdit(boolean isEdit) {
        mAdapter.setOnEdit(isEdit);
    }

    /**
     * Does nothing when no item is selected; otherwise the selected article ids go in the request
     * body as a JSON array string, two selected items giving a two-element array.
     */
    @Override
    public void onDelete() {
        List<RApticleBean> selectedItem = mAdapter.getSelectedItem();
        if(selectedItem.isEmpty()){
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectedItem.size(); i++) {
            RApticleBean rApticleBean = selectedItem.get(i);
            jsonArray.put(rApticleBean.getArticleId());
        }
        String url = "";
        if (mType == 1) { //收藏
        	if (mArticleType == ARTICLE_TYPE_SCIENCE) {
                url = "http://api.health-app.example/basic/articleCollect/deleteList";
            } else if(mArticleType == ARTICLE_TYPE_DISEASE) {
                url = "http://api.health-app.example/disease/articleCollect/deleteList";
            }
        } else if (mType == 0) { //历史
        	if (mArticleType == ARTICLE_TYPE_SCIENCE) {
                url = "http://api.health-app.example/basic/browsingHistory/deleteList";
            } else if (mArticleType == ARTICLE_TYPE_DISEASE) {
                url = "http://api.health-app.example/disease/browsingHistory/deleteList";
            }
        }
        ApiHelp.postEmptyResultApi(jsonArray.toString(), url, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (mRefreshLayout == null) return;
                // Reloads from page 1 through the refresh listener so the deleted rows disappear.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

    }

    /**
     * "type" (1 collection, 0 history) and "articleType" are read unconditionally by initFragment.
     */
    public static ArticleListFragment newInstance(int type,int articleType){
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("articleType", articleType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
