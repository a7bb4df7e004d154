/*
 * Form for adding a bank card. The commit button checks five fields in a fixed order and, for the
 * first empty one, shows that field's hint as the error; when all are filled it posts them as
 * AddBankCard JSON and, on success, returns RESULT_OK and finishes. Moving focus off the card
 * number field calls checkBankCard, which shows the name returned for that number. The send-code
 * button requests an SMS code for the phone number and, on success, starts a 60-second countdown;
 * its Disposable is kept in mDisposable and disposed in onDestroy.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AddBankCard;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AddBankCardActivity extends NormalBaseActivity {

    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.user_number_et)
    EditText mUserNumberEt;
    @BindView(R.id.card_number_et)
    EditText mCardNumberEt;
    @BindView(R.id.card_name_tv)
    TextView mCardNameTv;
    @BindView(R.id.id_et)
    EditText mIdEt;
    @BindView(R.id.send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.verify_code_et)
    EditText mVerifyCodeEt;
    @BindView(R.id.commit_btn)
    Button mCommitBtn;
    /**
     * Holds the running countdown subscription so onDestroy can stop it; it is null until the
     * first code has been sent.
     */
    private Disposable mDisposable;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("添加银行卡");
    }

    @OnClick({R.id.send_code_tv, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_tv:
                sendCode();
                break;
            case R.id.commit_btn:
                addBankCard();
                break;
        }
    }

    /**
     * 添加银行卡
     */
    private void addBankCard() {
        // Fields are checked in the order card number, name, ID number, phone, then code, so only
        // the first empty field is reported and nothing is sent until all five have text.
        String cardNumber = mCardNumberEt.getText().toString();
        if (TextUtils.isEmpty(cardNumber)) {
            showError(mCardNumberEt.getHint().toString());
            return;
        }
        String userNumber = mUserNumberEt.getText().toString();
        if (TextUtils.isEmpty(userNumber)) {
            showError(mUserNumberEt.getHint().toString());
            return;
        }
        String idCard = mIdEt.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            showError(mIdEt.getHint().toString());
            return;
        }
        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError(mPhoneEt.getHint().toString());
            return;
        }
        String verifyCode = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            showError(mVerifyCodeEt.getHint().toString());
            return;
        }
        AddBankCard bankCard = new AddBankCard();
        bankCard.bankCard = cardNumber;
        bankCard.idCard = idCard;
        // The value typed in user_number_et is sent as the name field.
        bankCard.name = userNumber;
        bankCard.phone = phone;
        bankCard.code = verifyCode;
        ApiHelp.postEmptyResultApi(GsonUtil.GsonString(bankCard), "http://api.app.example/member/addBankcard", new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Setting RESULT_OK before finish lets the screen that opened this one know that a
                // card was added.
                ToastUtils.show("添加成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @OnFocusChange(R.id.card_number_et)
    public void onFocusChange(boolean hasFocus) {
        // Only focus loss triggers the lookup, so the card number is checked once the user leaves
        // the field rather than on every keystroke.
        if (!hasFocus) {
            checkBankCard();
        }
    }

    /**
     * 验证银行卡
     */
    private void checkBankCard() {
        // The previous result is cleared first, so a name from an earlier card number is not left
        // showing while the new lookup runs or if it fails.
        mCardNameTv.setText(null);
        ApiHelp.checkBankCard(mCardNumberEt.getText().toString(), new DialogCallback<BaseResponseBean<String>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<String>> response) {
                mCardNameTv.setText(response.body().data);
            }

            @Override
            public void onError(Response<BaseResponseBean<String>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = mPhoneEt.getText().toString();
        // An empty phone number shows the field's hint and sends no request, so the countdown
        // cannot start without a number.
        if (TextUtils.isEmpty(phone)) {
            showError(mPhoneEt.getHint().toString());
            return;
        }
        // The countdown starts only in onSuccess, so a failed request leaves the button enabled
        // for a retry.
        ApiHelp.getSendCode(phone, 3, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                startCount();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void startCount() {
        // Disabling the label stops further taps from starting a second request and countdown
        // while one is running.
        mSendCodeTv.setEnabled(false);
        // intervalRange emits 0 to 59, the first at once and then one per second; the label shows
        // 60 minus the value, so it counts 60, 59, … down to 1. observeOn moves each tick onto the
        // main thread because the TextView is updated.
        mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mSendCodeTv.setText(String.format(Locale.getDefault(), "重新获取(%d)", (60 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the label is re-enabled and its text reset, so a new code
                        // can be requested.
                        mSendCodeTv.setEnabled(true);
                        mSendCodeTv.setText("发送验证码");
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so no tick or completion handler touches the label after
        // the activity is destroyed; the check covers the case where no code was ever sent.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
