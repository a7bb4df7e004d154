/*
 * Shows the payment-success screen, whose buttons depend on a pay type passed in the start intent.
 * Callers build the intent with getStartIntent; init reads the extras through getInt before setUI
 * applies them, and the click handler reuses the same mPayType and mOrderId fields.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.widget.CustomTopBar;

public class PaySuccessActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mCustomTopBar;
    @BindView(R.id.order_detail_tv)
    TextView mOrderDetailTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;

    private int mPayType;//跳转类型 1、2
    private String mOrderId;

    public static Intent getStartIntent(Context context, int payType, String orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("ui_type", payType);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCustomTopBar.setMidText(getString(R.string.pay_success));
        getInt();
        setUI();
    }

    private void getInt() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "ui_type" extra yields -1, which matches neither branch of setUI, so the
            // layout keeps its default visibility and button text.
            mPayType = intent.getIntExtra("ui_type", -1);
            mOrderId = intent.getStringExtra("order_id");
        }
    }

    private void setUI() {
        if (mPayType == 1) {//订单详情
            mOrderDetailTv.setVisibility(View.VISIBLE);
            mRightTv.setText(getString(R.string.back_home));
        } else if (mPayType == 2) {//会话
            mOrderDetailTv.setVisibility(View.GONE);
            mRightTv.setText(getString(R.string.back_continue_chat));
        }
    }

    @OnClick({R.id.order_detail_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_detail_tv://订单详情
                // mOrderId may be null if the extra was absent; it is passed on unchanged.
                startActivity(OrderDetailActivity.getStartIntent(this, mOrderId));
                break;
            case R.id.right_tv://返回首页
                // For type 2 the screen only finishes, returning to whatever launched it; any
                // other type, including -1, opens MainActivity first and then finishes.
                if (mPayType != 2) {
                    toActivity(MainActivity.class);
                }
                finish();
                break;
            default:
        }
    }
}
