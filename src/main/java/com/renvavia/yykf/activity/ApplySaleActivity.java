/*
 * First step of an after-sale request: takes an order id and its goods from the launch intent and
 * forwards both unchanged to ApplyDetailActivity, in refund or exchange mode depending on which
 * row is tapped.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.OrderDetail;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.ArrayList;

public class ApplySaleActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;

    private ArrayList<OrderDetail.OrderGoodsBean> mGoodsList;
    private String mOrderId;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText("申请售后");
        Intent intent = getIntent();
        // Kept as an ArrayList so it can be passed straight into
        // ApplyDetailActivity.getStartIntent.
        mGoodsList = (ArrayList<OrderDetail.OrderGoodsBean>) intent.getSerializableExtra("goodsList");
        mOrderId = intent.getStringExtra("orderId");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_apply_sale;
    }

    /**
     * Uses the same extra keys that ApplyDetailActivity reads, so the list and the id pass through
     * both screens unchanged.
     */
    public static Intent getStartIntent(Context context, String orderId, ArrayList<OrderDetail.OrderGoodsBean> goodsList) {
        Intent intent = new Intent(context, ApplySaleActivity.class);
        intent.putExtra("goodsList", goodsList);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @OnClick({R.id.refund_goods_rl, R.id.huan_goods_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_goods_rl:
                startActivity(ApplyDetailActivity.getStartIntent(this, ApplyDetailActivity.REFUND, mOrderId, mGoodsList));
                break;

            case R.id.huan_goods_rl:
                startActivity(ApplyDetailActivity.getStartIntent(this, ApplyDetailActivity.EXCHANGE, mOrderId, mGoodsList));
                break;
        }
    }
}
