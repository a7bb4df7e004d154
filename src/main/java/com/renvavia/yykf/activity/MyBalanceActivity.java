/*
 * Shows the user's balance and routes to the recharge, withdraw, bank card and transaction record
 * screens. init sets the title and starts one balance request. Its success handler stores the
 * returned MyBalance in mMyBalance and writes the formatted amount into the text view. The
 * recharge and withdraw screens are built from that stored object, so they receive whatever the
 * last successful request produced.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.MyBalance;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;

import java.util.Locale;

/**
 * 我的余额
 */
public class MyBalanceActivity extends NormalBaseActivity {
    @BindView(R.id.my_balance_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.my_balance_charge_fl)
    FrameLayout mChargeFl;
    @BindView(R.id.my_balance_withdraw_fl)
    FrameLayout mWithdrawFl;
    @BindView(R.id.my_balance_bank_fl)
    FrameLayout mBankFl;
    @BindView(R.id.my_balance_record_fl)
    FrameLayout mRecordFl;

    /**
     * Last balance received from the server; it stays null until the first request succeeds.
     */
    private MyBalance mMyBalance;

    private void getMyBalance() {
        ApiHelp.getMyBalance(new DialogCallback<BaseResponseBean<MyBalance>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<MyBalance>> response) {
                mMyBalance = response.body().data;
                // Formats to two decimals with a yuan sign in the device locale; for example, a
                // balance of 12.5 becomes ¥12.50.
                mAmountTv.setText(String.format(Locale.getDefault(), "¥%.2f", Double.valueOf(mMyBalance.balance)));
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("我的余额");
        getMyBalance();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_balance;
    }

    @OnClick({R.id.my_balance_charge_fl, R.id.my_balance_withdraw_fl, R.id.my_balance_bank_fl, R.id.my_balance_record_fl})
    public void onViewClicked(View view) {
        // The card and record screens open by class alone, while charge and withdraw pass
        // mMyBalance through their start intents.
        switch (view.getId()) {
            case R.id.my_balance_charge_fl:
                startActivity(RechargeActivity.getStartIntent(this,mMyBalance));
                break;
            case R.id.my_balance_withdraw_fl:
                startActivity(WithdrawActivity.getStartIntent(this,mMyBalance));
                break;
            case R.id.my_balance_bank_fl:
                toActivity(MyBankCardActivity.class);
                break;
            case R.id.my_balance_record_fl:
                toActivity(TransactionRecordActivity.class);
                break;
        }
    }
}
