/*
 * Shows a pay-password dialog whose amount label and password input are bound in the constructor,
 * so setPayMoney and setonPasswordListener can be chained right after construction. Finishing
 * input always dismisses the dialog, whether or not a listener was given, and the close icon
 * dismisses it too.
 */
package com.renvavia.yykf.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.PayPsdInputView;

import java.util.Locale;

public class InputPasswordDialog extends BaseDialog {
    @BindView(R.id.input_pwd_pay_money_tv)
    TextView mPayMoneyTv;
    @BindView(R.id.input_pwd_et)
    PayPsdInputView mInputPwdEt;

    public InputPasswordDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_password;
    }

    public InputPasswordDialog setPayMoney(float payMoney) {
        // Two decimals in the device locale, e.g. 12.5f shows as "12.50", with a comma as the
        // separator in some locales.
        mPayMoneyTv.setText(String.format(Locale.getDefault(), "%.2f", payMoney));
        return this;
    }

    public InputPasswordDialog setonPasswordListener(final PayPsdInputView.onPasswordListener listener) {
        mInputPwdEt.setonPasswordListener(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String inputPsd) {
                // A null listener is allowed; input still finishes and the dialog closes.
                if (listener != null) {
                    listener.inputFinished(inputPsd);
                }
                dismiss();
            }
        });
        return this;
    }

    @OnClick(R.id.input_pwd_close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
