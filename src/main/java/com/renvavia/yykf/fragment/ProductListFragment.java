/*
 * Shows a two-column grid of goods loaded page by page from one of two server lists, chosen by the
 * "type" argument: 1 for the goodsCollect list, 0 for the browsingHistory list. Pull-to-refresh
 * and load-more both go through getDataList, which shares mPage with its callbacks: a refresh
 * resets it to 1, and each successful page advances it. onEdit switches the adapter into a
 * selection mode in which taps toggle items instead of opening details. onDelete then posts the
 * selected goods ids to the matching delete endpoint and reloads from the first page.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.ProductDetailActivity;
import com.renvavia.yykf.adapter.ProductCenterListAdapter;
import com.renvavia.yykf.bean.BaseListBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.common.interf.OnEditListener;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ProductListFragment extends NormalBaseFragment implements OnEditListener{

    @BindView(R.id.recyclerview)
    RecyclerView           mListRv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout     mRefreshLayout;
    private int                    mPage;
    private int                    mType;
    private ProductCenterListAdapter mAdapter;

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // The arguments set by newInstance must be present; a missing "type" key reads as 0.
        mType = getArguments().getInt("type");
        mListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new ProductCenterListAdapter(null);
        mAdapter.setType(1);
        mListRv.setAdapter(mAdapter);
        // Gives the grid 5dp of horizontal padding on each side, with none at top or bottom.
        mListRv.setPadding(Util.dp2px(getContext(), 5), 0, Util.dp2px(getContext(), 5), 0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getDataList(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataList(true);
            }
        });
        // The listeners are registered first so that this automatic refresh reaches onRefresh and
        // loads page 1.
        mRefreshLayout.autoRefresh();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RGoodsInforBean rGoodsInforBean = (RGoodsInforBean) mAdapter.getItem(position);
                // In edit mode a tap only flips the item's selection, which onDelete later
                // collects; outside edit mode it opens the goods detail screen.
                if(mAdapter.isOnEdit()){
                    rGoodsInforBean.setSelected(!rGoodsInforBean.isSelected());
                    mAdapter.notifyDataSetChanged();
                }else{
                    startActivity(ProductDetailActivity.getStartIntent(getContext(), rGoodsInforBean.getGoodsId()));
                }
            }
        });
    }

    /**
     * isLoadMore false reloads from page 1 and replaces the list; true requests the current mPage
     * and appends to it.
     */
    private void getDataList(final boolean isLoadMore) {
        if (!isLoadMore) {
            mPage = 1;
            // Clears any earlier no-more-data state so load-more works again after the list was
            // reloaded.
            mRefreshLayout.resetNoMoreData();
        }
        String url = null;

        if(mType == 1){
            url = "https://api.shop.example/goods/goodsCollect/list";
        }else if(mType == 0){
            url = "https://api.shop.example/goods/browsingHistory/list";
        }
        ApiHelp.getProductList(url, mPage, new JsonCallback<BaseResponseBean<BaseListBean<RGoodsInforBean>>>(

        ) {
            @Override
            public void onSuccess(Response<BaseResponseBean<BaseListBean<RGoodsInforBean>>> response) {
                // After the view is unbound, the binding sets mRefreshLayout to null, so a late
                // response is dropped here.
                if (mRefreshLayout == null) return;
                BaseListBean<RGoodsInforBean> blb = response.body().data;
                List<RGoodsInforBean> data = blb.getPageData();
                // A missing page list is treated as an empty page, so the adapter calls below
                // never get null.
                if (data == null)
                    data = new ArrayList<>();
                if (isLoadMore) {
                    mAdapter.addData(data);
                    // When the page just loaded is the last one, load-more is closed off. For
                    // example, with totalPage 3 and mPage 3, no fourth request is made.
                    if (mPage == blb.getTotalPage()) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                } else {
                    mAdapter.replaceData(data);
                    if (mPage == blb.getTotalPage()) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
                mAdapter.notifyDataSetChanged();
                // mPage is advanced only on success, so a failed load-more asks for the same page
                // again next time.
                mPage++;
            }

            @Override
            public void onError(Response<BaseResponseBean<BaseListBean<RGoodsInforBean>>> response) {
                if (mRefreshLayout == null) return;
                if (isLoadMore) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh();
                    // A failed refresh empties the list rather than leaving stale items shown.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                handleThrowable(response);
            }
        });
    }

    /**
     * Stores the type in the arguments, where initFragment reads it back.
     */
    public static ProductListFragment newInstance(int type) {
        ProductListFragment homeFragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_product_list;
    }

    @Override
    public void onEdit(boolean isEdit) {
        mAdapter.setOnEdit(isEdit);
    }

    @Override
    public void onDelete() {
        // An empty selection does nothing and sends no request.
        List<RGoodsInforBean> data = mAdapter.getSelectedItem();
        if(data.isEmpty()){
            return;
        }
        // Builds the request body as a JSON array of the selected goods ids, in selection order.
        JSONArray jsonArray = new JSONArray();
        for(int i = 0; i < data.size(); i ++){
            jsonArray.put(data.get(i).getGoodsId());
        }
        String url = "";
        if(mType == 1){
            url = "https://api.shop.example/goods/goodsCollect/deleteList";
        }else if(mType == 0){
            url = "https://api.shop.example/goods/browsingHistory/deleteList";
        }
        ApiHelp.postEmptyResultApi(jsonArray.toString(),url, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                if (mRefreshLayout == null) return;
                // Reloads from page 1 so the deleted goods leave the list.
                mRefreshLayout.autoRefresh();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }
}
