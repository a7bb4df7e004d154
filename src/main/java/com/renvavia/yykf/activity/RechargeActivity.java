/*
 * Tops up the user's balance. It shows the current balance passed in through the start intent and
 * reads an amount, then pays it using the pay method held in mPayMethodBean. That method starts as
 * code 1 and is replaced by whatever PayMethodActivity returns. Confirm sends code 1 to a WeChat
 * order request that PayManager pays, and code 2 to an Alipay order string that the SDK helper
 * pays. In both paths a successful payment shows a toast and finishes the activity, and a failure
 * shows the returned message.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AliPayResultBean;
import com.renvavia.yykf.bean.MyBalance;
import com.renvavia.yykf.bean.PayMethodBean;
import com.renvavia.yykf.bean.WxOrder;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.pay.AliPayHelp;
import com.renvavia.yykf.common.pay.PayManager;
import com.renvavia.yykf.common.pay.SDKFactoryImpl;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.filter.PointLengthFilter;

import io.github.anotherjack.avoidonresult.AvoidOnResult;

import java.util.Locale;

/**
 * 充值
 */
public class RechargeActivity extends NormalBaseActivity {
    @BindView(R.id.recharge_balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.recharge_amount_et)
    EditText mAmountEt;
    @BindView(R.id.recharge_pay_type_tv)
    TextView mPayTypeTv;
    @BindView(R.id.recharge_confirm_btn)
    Button mConfirmBtn;

    /**
     * Set in init, so it is non-null by the time either click case reads its pay code.
     */
    private PayMethodBean mPayMethodBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopBarBlue();
        mTopBar.setMidText("充值");

        // 设置只能输入数字和小数点格式
        mAmountEt.setFilters(new InputFilter[]{new PointLengthFilter(2)});

        // The activity must be started through getStartIntent. Without the "my_balance" extra,
        // myBalance is null here.
        MyBalance myBalance = (MyBalance) getIntent().getSerializableExtra("my_balance");

        // Formats with two decimals in the device locale, so a balance of 12.5 shows as ¥12.50.
        mBalanceTv.setText(String.format(Locale.getDefault(),"¥%.2f", Double.valueOf(myBalance.balance)));

        // 默认使用微信支付
        mPayMethodBean = new PayMethodBean();
        // Code 1 selects the wxRecharge branch in onViewClicked until the user picks another
        // method.
        mPayMethodBean.setPayCode(1);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_recharge;
    }

    @OnClick({R.id.recharge_confirm_btn, R.id.recharge_pay_type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_confirm_btn:
                String rechargeAmount = mAmountEt.getText().toString();
                // Only emptiness is checked here, and the text is passed to the server as typed,
                // without parsing.
                if (TextUtils.isEmpty(rechargeAmount)) {
                    showError("请输入充值金额");
                    return;
                }

                // The choice of payment path follows the code stored by init or by the result of
                // toSelectPayType.
                switch (mPayMethodBean.getPayCode()) {
                    case 1:
                        wxRecharge(rechargeAmount);
                        break;
                    case 2:
                        aliRecharge(rechargeAmount);
                        break;
                    case 3:
                        break;
                }
                break;
            case R.id.recharge_pay_type_tv:
                toSelectPayType();
                break;
        }
    }

    private void wxRecharge(String rechargeAmount) {
        // Only onSuccess is overridden, so request errors are left to DialogCallback's default
        // handling.
        ApiHelp.wxRecharge(rechargeAmount, new DialogCallback<BaseResponseBean<WxOrder>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WxOrder>> response) {
                WxOrder orderBean = response.body().data;
                PayManager payManager = new PayManager();
                // The app id travels with the order returned by the server, and PayManager
                // receives both.
                payManager.wxPay(RechargeActivity.this, orderBean.appid, orderBean, new PayManager.OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        ToastUtils.show("充值成功");
                        finish();
                    }

                    @Override
                    public void onPayFailure(String msg) {
                        showError(msg);
                    }

                    @Override
                    public void onPayCancel() {

                    }
                });
            }
        });
    }

    private void aliRecharge(String rechargeAmount) {
        ApiHelp.aliRecharge(rechargeAmount, new DialogCallback<BaseResponseBean<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<String>> response) {
                // The server's data string is used unchanged as the Alipay order info, and pay()
                // starts the payment with the result callback set just before.
                new SDKFactoryImpl().aliPay(RechargeActivity.this).orderInfo(response.body().data)
                        .setPayResult(new AliPayHelp.PayResultCallBack() {
                            @Override
                            public void paySuccess(AliPayResultBean resultBean) {
                                ToastUtils.show("充值成功");
                                finish();
                            }

                            @Override
                            public void payFail(AliPayResultBean errorBean) {
                                // The failure text comes from the memo of the SDK result.
                                showError(errorBean.getMemo());
                            }
                        }).pay();
            }

            @Override
            public void onError(Response<BaseResponseBean<String>> response) {
                // Unlike the WeChat path, this request also passes the error to handleThrowable
                // after the default handling.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void toSelectPayType() {
        Intent intent = PayMethodActivity.getStartIntent(this, 1, false);

        // AvoidOnResult delivers the picked result to this callback, so the activity needs no
        // onActivityResult override.
        new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // On any other result code the previous pay method and its display stay as they
                // were.
                if (resultCode == RESULT_OK) {
                    // The key must match, spelling included, the one that PayMethodActivity uses
                    // to put its result.
                    mPayMethodBean = (PayMethodBean) data.getSerializableExtra("key_pay_menthod_result");
                    mPayTypeTv.setText(mPayMethodBean.getName());
                    // The left icon follows the pay code and the right arrow stays. For a code
                    // outside 1 to 3 the name changes but the old icons remain.
                    switch (mPayMethodBean.getPayCode()) {
                        case 1:
                            mPayTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_weixin, 0, R.drawable.ic_arrow_go_28px, 0);
                            break;
                        case 2:
                            mPayTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_zhifubao, 0, R.drawable.ic_arrow_go_28px, 0);
                            break;
                        case 3:
                            mPayTypeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bank, 0, R.drawable.ic_arrow_go_28px, 0);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The only shown way to supply the "my_balance" extra that init reads back with
     * getSerializableExtra.
     */
    public static Intent getStartIntent(Context context, MyBalance myBalance) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("my_balance", myBalance);
        return intent;
    }
}
