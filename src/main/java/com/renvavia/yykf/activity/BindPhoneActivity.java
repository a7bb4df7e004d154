/*
 * Lets a user who signed in through a third-party account attach a phone number to it. The openid
 * and login type arrive as intent extras built by getStartIntent and read during init. The code
 * button checks the number, requests an SMS code and starts a 60-second countdown that locks the
 * button. The confirm button checks both fields and posts them with the openid. The server's reply
 * decides whether user data is cached locally and which screen opens next.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.ThirdWayLoginBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.DaoManager;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.db.tab.UserInfor;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.RegexUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomEditText;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.timer.MyTimer;

public class BindPhoneActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.phone_et)
    CustomEditText mPhoneEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_et)
    CustomEditText mCodeEt;
    @BindView(R.id.ok_btn)
    Button okBtn;
    private String mOpenid;
    private int loginType;
    /**
     * Extra keys shared by getStartIntent and getInt; both must use the same key for the values to
     * round-trip.
     */
    private static String OPENID = "openid";
    private static String LOGINTYPE ="loginType";
    /**
     * Builds the intent that getInt reads back; the openid and login type it carries are later
     * forwarded to the bind request and to the registration screen.
     */
    public static Intent getStartIntent(Context context, String openid, int loginType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(OPENID, openid);
        intent.putExtra(LOGINTYPE, loginType);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getInt();
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.bind_phone);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Copies the launch extras into fields; a missing openid leaves mOpenid null and a missing
     * type falls back to 0.
     */
    private void getInt() {
        if (getIntent() != null) {
            mOpenid = getIntent().getStringExtra(OPENID);
            loginType = getIntent().getIntExtra(LOGINTYPE,0);
        }
    }

    @OnClick({R.id.code_tv, R.id.ok_btn})
    public void onViewClicked(View view) {
        // A fast repeated tap only shows a hint, and neither branch runs.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.code_tv:
                // Checks stop at the first failure with a toast, so sendCode runs only for a
                // non-empty number that passes the format check.
                if (StringUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码不能为空!");
                    return;
                }
                if (!RegexUtils.isMobileExact(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }
                sendCode();
                break;
            case R.id.ok_btn:
                if (StringUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码不能为空!");
                    return;
                }
                if (!RegexUtils.isMobileSimple(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }
                // The confirm path also requires a non-empty code; only then does checkPhone send
                // the phone, code and openid.
                if (StringUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.show("验证码不能为空!");
                    return;
                }
                checkPhone();
                break;
        }
    }

    private void sendCode() {
        // The code view is disabled and greyed out and the countdown starts before the request is
        // sent, so it stays locked for the full countdown even if the request fails; only
        // onComplete of mCDTimer re-enables it.
        mCodeTv.setEnabled(false);
        mCodeTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        mCDTimer.start();
        ApiHelp.getSendCode(mPhoneEt.getText().toString().trim(), 5, new JsonCallback<BaseResponseBean>() {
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
     * Countdown of 60000 ms ticking every 1000 ms; each tick writes the remaining value into
     * mCodeTv unless the activity is finishing, and completion restores the colour, text and
     * enabled state.
     */
    private MyTimer mCDTimer = new MyTimer(60*1000,1000) {
        @Override
        public void onCurrentTime(long millisUntilFinished) {
            if(!isFinishing()){
                mCodeTv.setText(millisUntilFinished + "S");
            }
        }

        @Override
        public void onComplete() {
            mCodeTv.setEnabled(true);
            mCodeTv.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.colorPrimary));
            mCodeTv.setText("重新获取验证码");
        }
    };
    private void checkPhone() {
        final String phone = mPhoneEt.getText().toString().trim();
        final String code = mCodeEt.getText().toString().trim();

        ApiHelp.otherWayBindPhone(mOpenid, phone, code, loginType, new DialogCallback<BaseResponseBean<ThirdWayLoginBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<ThirdWayLoginBean>> response) {
                // A reply whose success flag is false ends here with no message and no navigation.
                if (!response.body().success) {
                    return;
                }
                ThirdWayLoginBean bean = response.body().data;
                //是否是会员账户
                boolean isMember = bean.isMember();
                //是否完善过资料
                boolean isPerfectData = bean.isPerfectData();
                // Only a member whose profile data is complete has the returned user info cached
                // and moves on to WechatBindActivity with the phone; any other case, such as a
                // member without complete data, goes to registration with the openid and login
                // type.
                if (isMember && isPerfectData) {//会员
                    cacheUserInfor(bean.getMemberInfo());
                    startActivity(WechatBindActivity.getStartIntent(BindPhoneActivity.this,phone,mOpenid));
                } else {
                    startActivity(MHWechatRegisterActivity.getStartIntent(BindPhoneActivity.this, mOpenid, loginType));

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ThirdWayLoginBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Stores the user under the fixed UserInfoHelp.USER_INFO_KEY with the current time and a
     * logged-in flag of 1, so insertOrReplace overwrites the row kept under that key instead of
     * adding one. A null user stores nothing.
     */
    private void cacheUserInfor(UserInfor userInfor) {
        if (userInfor == null) return;
        userInfor.setPrimaryKey_id(UserInfoHelp.USER_INFO_KEY);
        userInfor.setSaveTime(TimeUtils.getCurTimeString());
        userInfor.setIsLogin(1);
        DaoManager.getInstance().getDaoSession().getUserInforDao().insertOrReplace(userInfor);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps later ticks and completion from touching the views after
        // destruction.
        mCDTimer.cancel();
        super.onDestroy();
    }
}
