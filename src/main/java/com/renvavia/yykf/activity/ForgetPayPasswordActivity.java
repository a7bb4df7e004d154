/*
 * Screen for resetting the payment password with an SMS code, one phone field and two matching
 * password fields. A tap on the send-code view requests a code for the entered phone and, on
 * success, starts a 60-second countdown that disables that view and counts down on its label. A
 * tap on OK is throttled, closes the keyboard and checks the fields in order, stopping at the
 * first empty or mismatched one. It then posts phone, code and new password, and finishes on
 * success. The countdown subscription is kept in a field so onDestroy can dispose it.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记支付密码
 */
public class ForgetPayPasswordActivity extends NormalBaseActivity {

    /**
     * Despite its name, this field holds the verification code: the OK check asks for it as the
     * code, and updatePassword sends it as "code".
     */
    @BindView(R.id.org_et)
    EditText mOrgEt;
    @BindView(R.id.org_rl)
    RelativeLayout mOrgRL;
    @BindView(R.id.new_et)
    EditText mNewEt;
    @BindView(R.id.confir_password_et)
    EditText mConfirmEt;
    @BindView(R.id.ok_btn)
    Button mOkBtn;

    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;

    /**
     * Countdown subscription from startCount; null until the first code is sent successfully.
     */
    private Disposable mDisposable;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTopBarBlue();
        mTopBar.setMidText("忘记支付密码");
    }

    /**
     * Both ids share one handler and are told apart by the clicked view's id.
     */
    @OnClick({R.id.ok_btn, R.id.send_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // A second tap too soon after the last only shows a hint, so duplicate submissions
                // are not sent.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    ToastUtils.show(getString(R.string.quick_operation_hint));
                    return;
                }
                // Hides the keyboard before validation, so a toast for an empty field is not
                // covered.
                KeyboardUtils.hideSoftInput(this);

                if (view.getId() == R.id.ok_btn) {
                    if (StringUtils.isEmpty(mPhoneEt.getText().toString())) {
                        ToastUtils.show("请填写手机号码!");
                        return;
                    }
                    if (StringUtils.isEmpty(mOrgEt.getText().toString())) {
                        ToastUtils.show("请填写验证码!");
                        return;
                    }
                    if (StringUtils.isEmpty(mNewEt.getText().toString())) {
                        ToastUtils.show("请填写新密码！");
                        return;
                    }
                    if (StringUtils.isEmpty(mConfirmEt.getText().toString())) {
                        ToastUtils.show("请填写确认密码!");
                        return;
                    }
                    // Compares the untrimmed texts, so "abc" and "abc " count as different even
                    // though updatePassword later trims.
                    if (!mNewEt.getText().toString().equals(mConfirmEt.getText().toString())) {
                        ToastUtils.show("两次密码输入不一样!");
                        return;
                    }

                    // Runs only when every check above passes.
                    updatePassword();

                }
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
            default:
                break;
        }
    }

    private void updatePassword() {
        // The variable is named mobile, but it holds the trimmed verification code from mOrgEt.
        final String mobile = mOrgEt.getText().toString().trim();
        // The confirm field is sent because the check before this call requires it to equal the
        // new-password field.
        final String password = mConfirmEt.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        // The phone is sent untrimmed, unlike the code and password.
        params.put("phone", mPhoneEt.getText().toString());
        params.put("code", mobile);
        params.put("payPassword", password);

        // DialogCallback is built with this activity, and the result is handled in the overrides
        // below.
        ApiHelp.getEmptyResultApi(params, "https://api.app.example/member/installPayPassword",
                new DialogCallback<BaseResponseBean>(ForgetPayPasswordActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        ToastUtils.show("修改密码成功");

                        // Finishing on success returns the user to the previous screen.
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        // The superclass error handling runs first, then the activity's shared
                        // handleThrowable.
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
    }

    private void sendCode() {
        String mobile = mPhoneEt.getText().toString();
        // With no phone entered, the field's own hint text is shown as the error, and no request
        // is made.
        if (TextUtils.isEmpty(mobile)) {
            showError(mPhoneEt.getHint().toString());
            return;
        }

        ApiHelp.getSendCode(mobile, 3,
                new DialogCallback<BaseResponseBean>(ForgetPayPasswordActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the view clickable.
                        startCount();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
    }

    /**
     * Disabling the view first stops a new code request until the countdown completes.
     */
    private void startCount() {
        final int totalCount = 60;
        mSendCodeTv.setEnabled(false);
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, the first at once and one per
        // second after that, and is moved to the main thread so the label can be changed.
        mDisposable = Flowable.intervalRange(0, totalCount, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shows totalCount minus the tick: tick 0 shows 60, and tick 59 shows 1.
                        mSendCodeTv.setText(String.format(Locale.getDefault(), "重新获取(%d)", (totalCount - aLong)));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the 60th tick, about 59 seconds after the start, and
                        // re-enables the view with its original label.
                        mSendCodeTv.setEnabled(true);
                        mSendCodeTv.setText("发送验证码");
                    }
                }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops pending ticks from touching the view after the activity is destroyed;
        // null means no countdown was started.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
