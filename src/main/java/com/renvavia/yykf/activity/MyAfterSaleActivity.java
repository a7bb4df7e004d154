/*
 * Lists the member's after-sale requests page by page in a pull-to-refresh list and sends taps to
 * the detail or return-information screens. onRefresh and onLoadMore set mPage and call getData.
 * Its callback replaces or appends rows and closes the refresh or load-more state it answers.
 * onResume starts a refresh each time the screen shows. RefundAdapter draws each row from the
 * refund's goods list, and getStatusText turns its status code into a label.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RMyRefundBean;
import com.renvavia.yykf.bean.RRefundDetailBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.BigDecimalUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Locale;

/**
 * 售后服务: the member's refunds and exchanges, paged. A row opens AfterSaleDetailActivity; a
 * refund waiting for the return shipping (status 7) also offers RefundInforActivity.
 */
public class MyAfterSaleActivity extends NormalBaseActivity {

    /**
     * Refund status that asks the member how the goods go back.
     */
    private static final int STATUS_SELECT_RETURN = 7;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RefundAdapter mAdapter;
    /**
     * The page the latest request asked for. It starts at 1, goes up on load-more and goes back
     * down when that load fails.
     */
    private int mPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_after_sale_list;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        if (mTopBar != null) {
            mTopBar.setMidText("售后服务");
        }
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // The adapter starts empty; the refresh started in onResume fills it.
        mAdapter = new RefundAdapter(R.layout.item_my_after_sale, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tapped refund's id, status and type.
                RMyRefundBean.PageDataBean item = mAdapter.getItem(position);
                startActivity(AfterSaleDetailActivity.getStartIntent(MyAfterSaleActivity.this,
                        item.getId(), item.getStatus(), item.getType()));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the return-information button is registered as a child click (in convert),
                // and this check keeps any other child id from opening it.
                if (view.getId() == R.id.refund_infor_tv) {
                    toActivity(RefundInforActivity.class);
                }
            }
        });

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more runs only on an explicit pull, not when the list reaches its end by scrolling.
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which getData treats as replacing the list.
                mPage = 1;
                getData();
            }
        });
    }

    /**
     * Reloads page 1 on every return, so a refund changed on the detail or shipping screen shows
     * its new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh goes through the refresh listener, so page 1 is fetched by the same path as
        // a pull.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getData() {
        ApiHelp.getMyRefundOrder(mPage, new JsonCallback<BaseResponseBean<RMyRefundBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMyRefundBean>> response) {
                List<RMyRefundBean.PageDataBean> list = response.body().data.getPageData();
                // Page 1 replaces all rows and clears any earlier no-more-data state, so load-more
                // works again after a refresh.
                if (mPage == 1) {
                    mAdapter.setNewData(list);
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.resetNoMoreData();
                } else {
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                    }
                    // A page shorter than ApiHelp.ROWS is taken as the last one. If ROWS were 10,
                    // a reply of 4 rows would end paging, while a full 10 would leave load-more
                    // on.
                    if (list.size() < ApiHelp.ROWS) {
                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMyRefundBean>> response) {
                super.onError(response);
                handleThrowable(response);
                if (mPage == 1) {
                    // The refresh is closed as failed, and the rows already shown stay.
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    // A failed load-more undoes its page step, so the next pull asks for the same
                    // page again. For example, mPage 3 fails and drops to 2, and the next pull
                    // asks for 3 again.
                    mPage--;
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Status names as AfterSaleDetailActivity shows them.
     */
    private static String getStatusText(int status) {
        // Codes 3, 4 and 6 share the completed label, and any code not listed gives an empty
        // label.
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "待退款";
            case 3:
            case 4:
            case 6:
                return "已完成";
            case 5:
                return "待发货";
            case 7:
                return "待寄回商品";
            case 8:
                return "待卖家收货";
            case 9:
                return "已拒绝";
            default:
                return "";
        }
    }

    class RefundAdapter extends BaseQuickAdapter<RMyRefundBean.PageDataBean, BaseViewHolder> {
        RefundAdapter(int layoutResId, @Nullable List<RMyRefundBean.PageDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RMyRefundBean.PageDataBean item) {
            // The row shows the first refunded goods and the count of all of them.
            List<RRefundDetailBean.RefundDelBean> goods = item.getRefundDel();
            // With a null or empty goods list, first stays null, so the name shows empty and the
            // image loads null.
            RRefundDetailBean.RefundDelBean first = goods == null || goods.isEmpty() ? null : goods.get(0);
            int num = 0;
            if (goods != null) {
                // num sums the refund counts of all goods lines: lines of 2 and 3 give 共5件.
                for (RRefundDetailBean.RefundDelBean bean : goods) {
                    num += bean.getRefundTotalNum();
                }
            }
            ImageView img = helper.getView(R.id.goods_img);
            Glide.with(MyAfterSaleActivity.this).load(first == null ? null : first.getThumbnail())
                    .apply(GlideUtils.getDefaultOptions()).into(img);
            // Type 1 shows as refund only and 2 as return and refund; any other value shows as
            // exchange.
            String type = item.getType() == 1 ? "仅退款" : item.getType() == 2 ? "退货退款" : "换货";
            // A null refund number shows as blank. The return-information button is visible only
            // at status 7 and is registered as a child click, which the listener set in init
            // handles.
            helper.setText(R.id.refund_no_tv, "退款编号：" + (item.getRefundOrderNo() == null ? "" : item.getRefundOrderNo()))
                    .setText(R.id.status_tv, getStatusText(item.getStatus()))
                    .setText(R.id.name_tv, first == null || first.getGoodsName() == null ? "" : first.getGoodsName())
                    .setText(R.id.type_tv, "售后类型：" + type)
                    .setText(R.id.num_tv, String.format(Locale.getDefault(), "共%d件", num))
                    .setText(R.id.money_tv, "退款金额：" + getString(R.string.price,
                            BigDecimalUtils.formatToNumber(item.getActualRefundPrice())))
                    .setText(R.id.time_tv, TimeUtils.getTime(item.getApplyTime(), "yyyy-MM-dd HH:mm"))
                    .setGone(R.id.refund_infor_tv, item.getStatus() == STATUS_SELECT_RETURN)
                    .addOnClickListener(R.id.refund_infor_tv);
        }
    }
}
