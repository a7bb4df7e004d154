/*
 * Shows one order's details. The order id comes from the launching intent, getDetail fetches that
 * order, and initView fills the screen from the response: status, address, tracking line, price
 * lines, the list of timestamps, products and invoice rows. initView then calls initButton, which
 * picks the bottom buttons for the order status. A bottom-button click is routed to handleAction
 * by the button's current label, so the labels set in initButton also act as the commands.
 * Cancelling or confirming posts a request and, on success, calls getDetail again, which rebuilds
 * the whole screen and replaces mData, the order the button actions read.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.HZOrderAdapter;
import com.renvavia.yykf.adapter.OrderDetailInvoiceAdapter;
import com.renvavia.yykf.adapter.OrderDetailProductListAdapter;
import com.renvavia.yykf.bean.InvoiceBean;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.bean.OrderInvoiceInfo;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends NormalBaseActivity {
    @BindView(R.id.shipping_info_tv)
    TextView mShippingInfoTv;
    @BindView(R.id.shipping_time_tv)
    TextView mShippingTimeTv;
    @BindView(R.id.shipping_info_ll)
    LinearLayout mShippingInfoLl;
    @BindView(R.id.shipping_name_phone_tv)
    TextView mShippingNamePhoneTv;
    @BindView(R.id.shipping_address_tv)
    TextView mShippingAddressTv;
    @BindView(R.id.shipping_address_ll)
    LinearLayout mShippingAddressLl;
    @BindView(R.id.order_num_tv)
    TextView mOrderNumTv;
    @BindView(R.id.product_list_rv)
    RecyclerView mProductListRv;
    @BindView(R.id.shipping_type_tv)
    TextView mShippingTypeTv;
    @BindView(R.id.shipping_money_tv)
    TextView mShippingMoneyTv;
    @BindView(R.id.coupon_used_tv)
    TextView mCouponUsedTv;
    @BindView(R.id.total_money_tv)
    TextView mTotalMoneyTv;
    @BindView(R.id.invoice_info_rv)
    RecyclerView mInvoiceInfoRv;
    @BindView(R.id.order_info_ll)
    LinearLayout mOrderInfoLl;
    @BindView(R.id.bottom_btn_1)
    TextView mBottomBtn1;
    @BindView(R.id.bottom_btn_2)
    TextView mBottomBtn2;
    @BindView(R.id.bottom_btn_3)
    TextView mBottomBtn3;
    @BindView(R.id.bottom_btn_fl)
    FrameLayout mBottomBtnFl;
    @BindView(R.id.order_status_tv)
    TextView mStatusTv;

    /**
     * Read from the "order_id" extra in init, sent with every request here and passed on to every
     * screen this one opens.
     */
    private String mOrderId;
    /**
     * Order from the last successful getDetail response; null until the first response arrives.
     * initButton and handleAction read it.
     */
    private OrderDetail mData;

    /**
     * The extra key written here must match the one init reads back.
     */
    public static Intent getStartIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusColor(R.color.gray_bg);
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_bg));
        mTopBar.setMidText("订单详情");

        mOrderId = getIntent().getStringExtra("order_id");
        // savedInstanceState is not used, so each creation fetches the order again.
        getDetail();
    }

    private void getDetail() {
        // On success the response data replaces mData and the whole view is rebuilt from it. On
        // error the callback's own handling runs before handleThrowable.
        ApiHelp.getOrderDetail(mOrderId, new DialogCallback<BaseResponseBean<OrderDetail>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<OrderDetail>> response) {
                mData = response.body().data;
                initView(mData);
            }

            @Override
            public void onError(Response<BaseResponseBean<OrderDetail>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * The parameter shadows the field, but the only caller passes the field, so both are the same
     * order. Every dynamic part is reset on each call (rows removed, adapters replaced,
     * visibilities set both ways), so the method can run again after a cancel or confirm without
     * stacking old views.
     */
    private void initView(OrderDetail mData) {
        OrderDetail.OrderBean orderBean = mData.order;
        mStatusTv.setText(HZOrderAdapter.getStatusName(orderBean.orderStatus));
        mOrderNumTv.setText(String.format("订单号：%s", orderBean.orderNo));
        mShippingTypeTv.setText(orderBean.getDistributionType());
        // Amounts use the device locale and two decimals: couponMoney 3.5 becomes "¥3.50", though
        // some locales write a comma as the decimal separator.
        mCouponUsedTv.setText(String.format(Locale.getDefault(), "¥%.2f", orderBean.couponMoney));
        mShippingMoneyTv.setText(String.format(Locale.getDefault(), "¥%.2f", orderBean.shippingMoney));
        mTotalMoneyTv.setText(String.format(Locale.getDefault(), "¥%.2f", orderBean.actualPrice));
        mShippingNamePhoneTv.setText(String.format("%s      %s", orderBean.shippingName, orderBean.shippingPhoneNo));
        // Province, city, area and street address are joined with no separator between them.
        mShippingAddressTv.setText(String.format("%s%s%s%s", orderBean.shippingProvince, orderBean.shippingCity, orderBean.shippingArea, orderBean.shippingAddress));

        // Without a kdniaoTrack this text is left as it was, which matters when the view is
        // rebuilt.
        if (mData.kdniaoTrack != null)
            mShippingInfoTv.setText(mData.kdniaoTrack.content);
        // A time of 0 counts as no time, so the row is hidden then, just as when there is no
        // track.
        if (mData.kdniaoTrack != null && mData.kdniaoTrack.time != 0) {
            mShippingTimeTv.setVisibility(View.VISIBLE);
            mShippingTimeTv.setText(TimeUtils.milliseconds2String(mData.kdniaoTrack.time));
        } else {
            mShippingTimeTv.setVisibility(View.GONE);
        }
        // The tracking block shows for status 30, 40 or 50, or for any status whose track has
        // non-empty content. For example, status 20 with empty content hides it. Tapping the block
        // opens the logistics screen through onViewClicked.
        if (orderBean.orderStatus == 30 || orderBean.orderStatus == 40 || orderBean.orderStatus == 50 || (mData.kdniaoTrack != null && !TextUtils.isEmpty(mData.kdniaoTrack.content))) {
            mShippingInfoLl.setVisibility(View.VISIBLE);
        } else
            mShippingInfoLl.setVisibility(View.GONE);

        // Creation time is always listed. Pay, send and shipping times are added only when
        // non-zero, so an order with only payTime set gets two rows.
        List<String> infoList = new ArrayList<>();
        infoList.add(String.format("创建时间：%s", TimeUtils.milliseconds2String(orderBean.orderTime)));
        if (orderBean.payTime != 0)
            infoList.add(String.format("付款时间：%s", TimeUtils.milliseconds2String(orderBean.payTime)));
        if (orderBean.sendTime != 0)
            infoList.add(String.format("发货时间：%s", TimeUtils.milliseconds2String(orderBean.sendTime)));
        if (orderBean.shippingTime != 0)
            infoList.add(String.format("收货时间：%s", TimeUtils.milliseconds2String(orderBean.shippingTime)));
        // Old rows are cleared first so that a repeated initView does not append duplicates.
        mOrderInfoLl.removeAllViews();
        for (int i = 0; i < infoList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(12);
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
            textView.setText(infoList.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both margins are 10 dp converted to pixels.
            params.topMargin = Util.dp2px(this, 10);
            params.leftMargin = Util.dipToPx(this, 10);
            textView.setLayoutParams(params);
            mOrderInfoLl.addView(textView);
        }

        mProductListRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the order status along with the goods list.
        OrderDetailProductListAdapter productListAdapter = new OrderDetailProductListAdapter(mData.orderGoods, orderBean.orderStatus);
        mProductListRv.setAdapter(productListAdapter);
        productListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the refund_tv child is handled. It opens the after-sale screen with a
                // one-element list holding just that product, whereas the whole-order buttons pass
                // every product.
                if (view.getId() == R.id.refund_tv) {
                    ArrayList list = new ArrayList<>();
                    list.add(productListAdapter.getItem(position));
                    startActivity(ApplySaleActivity.getStartIntent(OrderDetailActivity.this, mOrderId, list));
                }
            }
        });

        // Invoice rows are built only when an invoice exists and has a non-empty name; otherwise
        // the list is hidden.
        if (mData.invoice != null && !TextUtils.isEmpty(mData.invoice.name)) {
            List<OrderInvoiceInfo> list = new ArrayList<>();
            // Util.objectToMap turns the invoice into a map. Each key, cast to String, becomes one
            // row through InvoiceBean.getNameText, so row order follows the map's iteration order.
            Map<String, Object> map = Util.objectToMap(mData.invoice);
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Object key = entry.getKey();
                list.add(InvoiceBean.getNameText((String) key, mData.invoice));
            }

            mInvoiceInfoRv.setLayoutManager(new LinearLayoutManager(this));
            mInvoiceInfoRv.setAdapter(new OrderDetailInvoiceAdapter(list));
            mInvoiceInfoRv.setVisibility(View.VISIBLE);
        } else
            mInvoiceInfoRv.setVisibility(View.GONE);

        initButton();
    }

    /**
     * 按订单状态显示底部按钮
     */
    private void initButton() {
        // Everything is hidden first, so a rebuild after a status change drops the previous
        // buttons. A status outside 10, 20, 30, 40 and 50 leaves the bar hidden.
        mBottomBtnFl.setVisibility(View.GONE);
        mBottomBtn1.setVisibility(View.GONE);
        mBottomBtn2.setVisibility(View.GONE);
        mBottomBtn3.setVisibility(View.GONE);
        // For example, status 30 shows all three buttons: button 2 gets the logistics label and
        // button 3 gets the confirm label.
        switch (mData.order.orderStatus) {
            case 10:
                mBottomBtnFl.setVisibility(View.VISIBLE);
                mBottomBtn2.setVisibility(View.VISIBLE);
                mBottomBtn3.setVisibility(View.VISIBLE);
                mBottomBtn2.setText("取消订单");
                mBottomBtn3.setText("立即付款");
                break;
            case 20:
                mBottomBtnFl.setVisibility(View.VISIBLE);
                mBottomBtn3.setVisibility(View.VISIBLE);
                mBottomBtn3.setText("整单退换");
                // Status 20 is the only case that sets a background, here on button 3.
                mBottomBtn3.setBackgroundResource(R.drawable.shape_red_corner_5dp);
                break;
            case 30:
                mBottomBtnFl.setVisibility(View.VISIBLE);
                mBottomBtn1.setVisibility(View.VISIBLE);
                mBottomBtn2.setVisibility(View.VISIBLE);
                mBottomBtn3.setVisibility(View.VISIBLE);
                mBottomBtn1.setText("整单退货");
                mBottomBtn2.setText("查看物流");
                mBottomBtn3.setText("确认收货");
                break;
            case 40:
                mBottomBtnFl.setVisibility(View.VISIBLE);
                mBottomBtn1.setVisibility(View.VISIBLE);
                mBottomBtn2.setVisibility(View.VISIBLE);
                mBottomBtn3.setVisibility(View.VISIBLE);
                mBottomBtn1.setText("整单退货");
                mBottomBtn2.setText("查看物流");
                mBottomBtn3.setText("立即评价");
                break;
            case 50:
                mBottomBtnFl.setVisibility(View.VISIBLE);
                mBottomBtn2.setVisibility(View.VISIBLE);
                mBottomBtn2.setText("整单退换");
                break;
        }
    }


    /**
     * The three buttons pass their visible text to handleAction. The shipping block opens
     * logistics directly.
     */
    @OnClick({R.id.shipping_info_ll, R.id.bottom_btn_1, R.id.bottom_btn_2, R.id.bottom_btn_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn_1:
                handleAction(mBottomBtn1.getText().toString());
                break;
            case R.id.bottom_btn_2:
                handleAction(mBottomBtn2.getText().toString());
                break;
            case R.id.bottom_btn_3:
                handleAction(mBottomBtn3.getText().toString());
                break;
            case R.id.shipping_info_ll:
                startActivity(LookLogisticsActivity.getStartIntent(OrderDetailActivity.this, mOrderId));
                break;
        }
    }

    /**
     * 处理订单下面的按钮事件
     */
    private void handleAction(String text) {
        // Dispatch goes by label text, so these strings must stay identical to the ones initButton
        // sets. A label with no case does nothing. The first two labels both open the after-sale
        // screen with every product in the order.
        switch (text) {
            case "整单退货":
            case "整单退换":
                // The cast needs orderGoods to be an ArrayList at runtime.
                startActivity(ApplySaleActivity.getStartIntent(this, mOrderId, (ArrayList) mData.orderGoods));
                break;
            case "查看物流":
                startActivity(LookLogisticsActivity.getStartIntent(this, mOrderId));
                break;
            case "确认收货":
                confirmOrder();
                break;
            case "立即评价":
                startActivity(PostCommentActivity.getStartIntent(this, mOrderId));
                break;
            case "取消订单":
                cancelOrder();
                break;
            case "立即付款":
                // Passes 2 as the first argument along with the order id and actual price, then
                // closes this screen, so going back from payment does not return here.
                startActivity(PayMethodActivity.getStartIntent(this, 2, mOrderId, mData.order.actualPrice));
                finish();
                break;
        }
    }

    /**
     * 用户取消订单
     */
    private void cancelOrder() {
        // Only the order id is posted. On success the detail is reloaded, so status, tracking and
        // buttons show the changed order.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        ApiHelp.getEmptyResultApi(map, "http://api.shop.example/order/cancelOrder", new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                getDetail();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * 用户确认收货
     */
    private void confirmOrder() {
        // Same request shape as cancelOrder, sent to the confirm endpoint. Success reloads the
        // detail, which brings the new status and its buttons.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", mOrderId);
        ApiHelp.getEmptyResultApi(map, "http://api.shop.example/order/confirmOrder", new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                getDetail();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

}
