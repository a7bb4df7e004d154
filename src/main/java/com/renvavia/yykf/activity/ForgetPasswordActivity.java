/*
 * Both buttons share one handler that first blocks fast repeat taps and validates the phone, then
 * either requests an SMS code or checks the typed code. Requesting a code locks the code button
 * and starts a 60-second countdown held in a field, which re-enables the button when it completes
 * and is cancelled in onDestroy. A code the server accepts passes the phone on to
 * UpdatePasswordActivity, and this screen closes.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.RegexUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.timer.MyTimer;

/**
 * 找回密码: the phone receives an SMS code; once the server accepts the code, the reset flow of
 * UpdatePasswordActivity sets the new password for that phone.
 */
public class ForgetPasswordActivity extends NormalBaseActivity {

    /**
     * Send-code type of the forgotten-password message (1 is login/register, 3 carries the token,
     * 5 binds a phone).
     */
    private static final int CODE_TYPE_FORGET = 2;

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;

    /**
     * Runs 60000 ms with a tick every 1000 ms; each tick shows the value passed to onCurrentTime
     * followed by "S". The isFinishing check keeps ticks from writing to a screen that is closing.
     */
    private MyTimer mCDTimer = new MyTimer(60000, 1000) {
        @Override
        public void onCurrentTime(long sec) {
            if (!isFinishing()) {
                mCodeTv.setText(sec + "S");
            }
        }

        @Override
        public void onComplete() {
            // Undoes what sendCode did to the button: enabled again, primary colour, and a retry
            // label.
            mCodeTv.setEnabled(true);
            mCodeTv.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.colorPrimary));
            mCodeTv.setText("重新获取验证码");
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("找回密码");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @OnClick({R.id.code_tv, R.id.ok_btn})
    public void onViewClicked(View view) {
        // The double-tap guard comes before any other check and covers both buttons.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Phone checks run for both buttons, so checking a code also needs a valid number still in
        // the phone field.
        String phone = mPhoneEt.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空!");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.show("手机号码格式错误！");
            return;
        }
        switch (view.getId()) {
            case R.id.code_tv:
                sendCode(phone);
                break;
            case R.id.ok_btn:
                // Only the confirm button needs a code.
                String code = mCodeEt.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show("验证码不能为空!");
                    return;
                }
                checkCode(phone, code);
                break;
        }
    }

    private void sendCode(String phone) {
        // Locked for the whole countdown, as on the login screen.
        mCodeTv.setEnabled(false);
        mCodeTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        mCDTimer.start();
        // CODE_TYPE_FORGET tells the server which kind of message to send for this phone.
        ApiHelp.getSendCode(phone, CODE_TYPE_FORGET, new JsonCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show(getString(R.string.code_already_send_hint));
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * A checked code hands the phone over to the reset flow, which sends it with the new password.
     */
    private void checkCode(final String phone, String code) {
        ApiHelp.getCheckVerifyCode(phone, code, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // finish() takes this screen off the back stack, so going back from the reset
                // screen does not return here.
                startActivity(UpdatePasswordActivity.getStartIntent(ForgetPasswordActivity.this, false, phone));
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or completion runs after the views are gone.
        mCDTimer.cancel();
        super.onDestroy();
    }
}
