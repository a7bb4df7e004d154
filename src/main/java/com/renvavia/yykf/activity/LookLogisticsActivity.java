/*
 * Shows the shipments of one order and opens tracking for a chosen package. A caller builds the
 * intent with getStartIntent, and init later reads back the order id stored there. init titles the
 * top bar, attaches an empty adapter, then requests the order's tracking data. On success the list
 * is filled with the order's goods and a hint line reports how many packages were sent. Selecting
 * an item opens LogisticsActivity with that item's tracking number.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.LookLogistAdapter;
import com.renvavia.yykf.bean.LogisticsListBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.Locale;

public class LookLogisticsActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.send_num_hint_tv)
    TextView mSendNumHintTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private LookLogistAdapter mAdapter;

    /**
     * The "order_id" extra key must match the one getData reads.
     */
    public static Intent getStartIntent(Context context, String orderId) {
        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText("查看物流");
        // The adapter must exist before getData runs, because the success callback writes into it.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        // Starts with null data; items arrive later through replaceData.
        mAdapter = new LookLogistAdapter(this, R.layout.item_look_logist, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast directly, so the adapter must hold only OrderGoodsBean entries.
                LogisticsListBean.OrderGoodsBean orderGoodsBean = (LogisticsListBean.OrderGoodsBean) mAdapter.getItem(position);
                String trackingNumber = orderGoodsBean.trackingNumber;
                startActivity(LogisticsActivity.getStartIntent(LookLogisticsActivity.this, trackingNumber));
            }
        });
    }

    private void getData() {
        String orderId = getIntent().getStringExtra("order_id");
        ApiHelp.getKdniaoTrack(orderId, new DialogCallback<BaseResponseBean<LogisticsListBean>>(this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<LogisticsListBean>> response) {
                LogisticsListBean logisticsListBean = response.body().data;
                // A response without data leaves the list empty and the hint as laid out.
                if (logisticsListBean == null) {
                    return;
                }
                mAdapter.replaceData(logisticsListBean.orderGoods);

                // A count of zero hides the hint; for example, sendNum 3 shows "3个包裹已发出" (3
                // packages sent), formatted with the default locale.
                if (logisticsListBean.sendNum == 0) {
                    mSendNumHintTv.setVisibility(View.GONE);
                } else {
                    mSendNumHintTv.setVisibility(View.VISIBLE);
                    int sendNum = logisticsListBean.sendNum;
                    mSendNumHintTv.setText(String.format(Locale.getDefault(), "%d个包裹已发出", sendNum));
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<LogisticsListBean>> response) {
                super.onError(response);
                // After the callback's own error handling, the base activity's handleThrowable
                // reports the failure.
                handleThrowable(response);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_look_logistics;
    }
}
