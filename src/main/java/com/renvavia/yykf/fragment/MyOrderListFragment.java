/*
 * Shows the user's orders of one type in a paged list with pull-to-refresh and load-more, and
 * turns each row's buttons into order actions. The type comes from the newInstance arguments.
 * initData reads it, wires the adapter listeners, then starts an automatic refresh. Refresh and
 * load-more set mPage and call getData, whose callback fills the adapter and closes the matching
 * animation by checking mPage. Row actions either open another screen (payment, comment,
 * after-sale, detail) or ask the server to cancel or confirm the order; those server calls end by
 * refreshing the list from page 1.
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
import com.renvavia.yykf.activity.ApplySaleActivity;
import com.renvavia.yykf.activity.OrderDetailActivity;
import com.renvavia.yykf.activity.PayMethodActivity;
import com.renvavia.yykf.activity.PostCommentActivity;
import com.renvavia.yykf.adapter.MyOrderAdapter;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.bean.ROrderListBean;
import com.renvavia.yykf.common.UrlManager;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderListFragment extends LazyLoadingFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private MyOrderAdapter mAdapter;
    /**
     * Order type passed to every page query; it is 0 if no arguments were set.
     */
    private int mType;


    public static MyOrderListFragment newInstance(int type) {
        MyOrderListFragment f = new MyOrderListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    protected void initData() {
        getInt();
        initAdapter();
        initRefresh();
    }

    private void getInt() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
    }

    private void initAdapter() {
        // Starts empty; rows come only from getData.
        mAdapter = new MyOrderAdapter(getContext(), R.layout.item_my_order, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on both buttons of a row arrive here. The order's status and the tapped
                // view together pick the action.
                final ROrderListBean.PageDataBean item = mAdapter.getItem(position);
                // Status 10 pays on right_tv and otherwise cancels. Statuses 20 and 50 apply for a
                // refund on the whole order. Status 30 confirms receipt and 40 opens the comment
                // screen on right_tv; otherwise both apply for after-sale. Statuses 0 and 4 do
                // nothing.
                switch (item.getOrderStatus()) {
                    case 0:

                        break;
                    case 4:

                        break;
                    case 10:
                        if (view.getId() == R.id.right_tv) { // 支付
                            // Opens payment with the order id and the actual price converted to a
                            // float.
                            startActivity(PayMethodActivity.getStartIntent(getContext(), 2, item.getOrderId(), item.getActualPrice().floatValue()));
                        } else { // 取消
                            cancleOrder(item.getOrderId());
                        }
                        break;
                    case 20:
                        // The after-sale screen takes an ArrayList, so the order's goods list is
                        // cast; at run time it must really be an ArrayList.
                        toApplyRefund(item.getOrderId(), (ArrayList<OrderDetail.OrderGoodsBean>) item.getOrderDel());
                        break;
                    case 30:
                        if (view.getId() == R.id.right_tv) {  //确认收货
                            confirmOrder(item.getOrderId());
                        } else {  // 申请售后
                            toApplyRefund(item.getOrderId(), (ArrayList<OrderDetail.OrderGoodsBean>) item.getOrderDel());
                        }
                        break;
                    case 40:
                        if (view.getId() == R.id.right_tv) {  //评价
                            startActivity(PostCommentActivity.getStartIntent(getContext(), item.getOrderId()));
                        } else {  // 申请售后
                            toApplyRefund(item.getOrderId(), (ArrayList<OrderDetail.OrderGoodsBean>) item.getOrderDel());
                        }
                        break;
                    case 50://申请退款
                        toApplyRefund(item.getOrderId(), (ArrayList<OrderDetail.OrderGoodsBean>) item.getOrderDel());
                        break;
                }
            }
        });
        // A refund from inside a row sends only that one goods item, through the single-item
        // toApplyRefund overload.
        mAdapter.setRefundListener(new MyOrderAdapter.OrderChildrenInterface() {
            @Override
            public void refundListener(ROrderListBean.PageDataBean bean, OrderDetail.OrderGoodsBean goodsBean) {
                toApplyRefund(bean.getOrderId(), goodsBean);
            }
        });
        // Tapping the row itself, outside its child buttons, opens the order detail.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final ROrderListBean.PageDataBean item = mAdapter.getItem(position);
                startActivity(OrderDetailActivity.getStartIntent(getContext(), item.getOrderId()));
            }
        });
    }

    private void cancleOrder(String id) {
        // On success, autoRefresh drives onRefresh, which reloads from page 1 so the cancelled
        // order shows its new status.
        ApiHelp.getCancleOrder(id, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                mSmartRefreshLayout.autoRefresh();  // 刷新
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    // 用户确认收货, as on the order detail screen
    private void confirmOrder(String id) {
        // The confirm endpoint receives only the order id, under the key orderId.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        ApiHelp.getEmptyResultApi(map, UrlManager.URL_CONFIRM_ORDER, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                mSmartRefreshLayout.autoRefresh();  // 刷新
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Opens after-sale for every goods item passed in.
     */
    private void toApplyRefund(String orderId, ArrayList<OrderDetail.OrderGoodsBean> listAll) {
        startActivity(ApplySaleActivity.getStartIntent(getContext(), orderId, listAll));
    }

    /**
     * Wraps a single goods item in a one-element list so both overloads build the same intent.
     */
    private void toApplyRefund(String orderId, OrderDetail.OrderGoodsBean goodsBean) {
        ArrayList<OrderDetail.OrderGoodsBean> listAll = new ArrayList<>();
        listAll.add(goodsBean);
        startActivity(ApplySaleActivity.getStartIntent(getContext(), orderId, listAll));
    }

    /**
     * Starts at 1; onRefresh sets it to 1 again before each first-page request.
     */
    private int mPage = 1;

    private void initRefresh() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more fires only on an explicit pull.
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
        ApiHelp.getQueryMyOrder(mType, mPage, new JsonCallback<BaseResponseBean<ROrderListBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<ROrderListBean>> response) {
                // The views are null once the fragment's view is gone, so a late response is
                // dropped.
                if (mSmartRefreshLayout == null) {
                    return;
                }
                final List<ROrderListBean.PageDataBean> list = response.body().data.getPageData();
                // Page 1 replaces the rows. On a later page, fewer than 20 rows marks the end,
                // e.g. 7 rows on page 4 disables further load-more; an empty page adds nothing.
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
            public void onError(Response<BaseResponseBean<ROrderListBean>> response) {
                super.onError(response);
                handleThrowable(response);
                // Closing the animation also rolls mPage back when a later page fails.
                finishRefreshLoadError();
            }
        });


    }

    /**
     * 成功结束刷新加载
     */
    private void finishRefreshLoad() {
        // mPage 1 means a refresh just finished, which also lifts any no-more-data state left from
        // an earlier end of the list.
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
            // Undoes the increment from onLoadMore so the next pull asks for the same page again,
            // e.g. a failed page 3 leaves mPage at 2.
            mPage--;
        }
    }

    @Override
    protected void initFragment(Bundle bundle) {
    }

}
