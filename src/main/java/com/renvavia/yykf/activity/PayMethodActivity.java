/*
 * Lets the user pick one payment method from a checklist of three or four and then either returns
 * the choice to the caller or pays an order directly, depending on the "type" extra. init reads
 * the extras and builds the list with the first method pre-checked. The pay button reads the
 * checked row from the adapter. For TYPE_TO_SELECT it finishes with the bean as the result. For
 * TYPE_TO_PAY it passes the method's code, the order id and the amount to PayManager, and on
 * success it opens the success screen.
 */
package com.renvavia.yykf.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.PayMethodBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.pay.PayManager;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名称：PayMethodActivity
 * @类描述：支付方式
 */

public class PayMethodActivity extends NormalBaseActivity {
    /**
     * Intent extra key under which the chosen PayMethodBean is returned with RESULT_OK.
     */
    public static final String KEY_PAY_MENTHOD_RESULT = "key_pay_menthod_result";

    public static final int TYPE_TO_SELECT = 1;//选支支付方式
    public static final int TYPE_TO_PAY = 2;//去支付

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.pay_select_tv)
    TextView mPaySelectTv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PayMethodAdapter mAdapter;
    /**
     * Read from the "type" extra and 0 when absent, which matches neither constant, so the pay
     * button then does nothing after its selection check.
     */
    private int mType;
    private String mOrderId;
    private float mPayMoney;
    /**
     * Defaults to true when the extra is absent, so the order-id starter always lists the balance
     * option.
     */
    private boolean mEnableBalance;//是否显示余额

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pay_method;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText(R.string.pay_method);
        mPaySelectTv.getPaint().setFakeBoldText(true);
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
        mOrderId = intent.getStringExtra("orderId");
        // Only the order-id starter supplies orderId and payMoney; through the other starter they
        // read as null and 0.
        mPayMoney = intent.getFloatExtra("payMoney", 0);
        mEnableBalance = intent.getBooleanExtra("enableBalance", true);
        initAdapter();
        mPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayMethodBean bean = mAdapter.getSelectedItem();
                if (bean == null) {
                    showError("请选择支付方式");
                    return;
                }
                if (mType == TYPE_TO_SELECT) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_PAY_MENTHOD_RESULT, bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (mType == TYPE_TO_PAY) {
                    pay(bean);
                }
            }
        });
    }


    private void pay(PayMethodBean bean) {
        // Results come back through the listener: success replaces this screen with the success
        // screen, passing 1 and the order id, while failure only shows the message.
        PayManager payManager = new PayManager();
        payManager.pay(this, bean.getPayCode(), mOrderId, mPayMoney, new PayManager.OnPayListener() {
            @Override
            public void onPaySuccess() {
                Intent intent = PaySuccessActivity.getStartIntent(PayMethodActivity.this, 1, mOrderId);
                startActivity(intent);
                finish();
            }

            @Override
            public void onPayFailure(String msg) {
                showError("支付失败：" + msg);
            }

            @Override
            public void onPayCancel() {

            }
        });
    }

    /**
     * Pay codes in display order are 1, 2, 4, 3, with the balance entry inserted third only when
     * it is enabled. Row position therefore isn't the code: with balance disabled, the third row
     * has code 3.
     */
    private void initAdapter() {
        List<PayMethodBean> list = new ArrayList<>();
        final PayMethodBean bean1 = new PayMethodBean();
        bean1.setCheck(true);
        bean1.setIconRes(R.drawable.ic_weixin);
        bean1.setName(getString(R.string.pay_wx));
        bean1.setPayCode(1);

        final PayMethodBean bean2 = new PayMethodBean();
        bean2.setCheck(false);
        bean2.setIconRes(R.drawable.ic_zhifubao);
        bean2.setName(getString(R.string.pay_ali));
        bean2.setPayCode(2);

        final PayMethodBean bean4 = new PayMethodBean();
        bean4.setCheck(false);
        bean4.setIconRes(R.drawable.ic_balance);
        bean4.setName("余额支付");
        bean4.setPayCode(4);

        final PayMethodBean bean3 = new PayMethodBean();
        bean3.setCheck(false);
        bean3.setIconRes(R.drawable.ic_bank);
        bean3.setName(getString(R.string.pay_bank));
        bean3.setPayCode(3);

        list.add(bean1);
        list.add(bean2);
        if (mEnableBalance) {
            list.add(bean4);
        }
        list.add(bean3);
        mAdapter = new PayMethodAdapter(R.layout.item_pay_method, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethodBean bean = mAdapter.getData().get(position);
                for (PayMethodBean payMethodBean : mAdapter.getData()) {
                    // Rows are matched by icon resource. Each of the four beans uses a different
                    // drawable, so only the tapped row ends up checked.
                    if (bean.getIconRes() != payMethodBean.getIconRes()) {
                        payMethodBean.setCheck(false);
                    } else {
                        payMethodBean.setCheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    public static Intent getStartIntent(Context context, int type, String orderId, float payMoney) {
        Intent intent = new Intent(context, PayMethodActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    /**
     * Starter for select mode: it carries no order id or amount.
     */
    public static Intent getStartIntent(Context context, int type, boolean enableBalance) {
        Intent intent = new Intent(context, PayMethodActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("enableBalance", enableBalance);
        return intent;
    }


    //适配器
    class PayMethodAdapter extends BaseQuickAdapter<PayMethodBean, BaseViewHolder> {
        PayMethodAdapter(int layoutResId, @Nullable List<PayMethodBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMethodBean item) {
            helper.setText(R.id.name_item, item.getName())
                    .setImageResource(R.id.icon_item, item.getIconRes())
                    .setVisible(R.id.item_check, item.isCheck());
        }

        /**
         * Returns the first checked row, or null when none is checked; the pay button then shows
         * an error.
         */
        public PayMethodBean getSelectedItem() {
            for (int i = 0; i < getItemCount(); i++) {
                PayMethodBean bean = getItem(i);
                if (bean.isCheck()) {
                    return bean;
                }
            }
            return null;
        }
    }

}
