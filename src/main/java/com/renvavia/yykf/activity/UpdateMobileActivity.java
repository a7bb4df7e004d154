/*
 * Changes the account's phone number in two steps: request a verification code for the new number,
 * then submit the number together with that code. A shared countdown timer keeps the code button
 * disabled while it runs and turns it back on when it completes. The timer starts on each send and
 * is cancelled on destroy. On success, the locally stored user record takes the new number and the
 * screen closes.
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
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.timer.MyTimer;

import greendao.UserInforDao;

public class UpdateMobileActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_et)
    EditText mCodeEt;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_mobile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.update_mobile);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Built with 60000 and 1000. Each tick writes the received value followed by S, so 59 shows as
     * 59S. The tick is skipped once the activity is finishing.
     */
    private MyTimer mCDTimer = new MyTimer(1000 * 60, 1000L) {
        @Override
        public void onCurrentTime(long time) {
            if (!isFinishing())
                mCodeTv.setText(time + "S");
        }

        // When the countdown ends, re-enables the code button with the primary colour and a
        // request-again label.
        @Override
        public void onComplete() {
            mCodeTv.setEnabled(true);
            mCodeTv.setTextColor(ContextCompat.getColor(UpdateMobileActivity.this, R.color.colorPrimary));
            mCodeTv.setText("重新获取验证码");
        }
    };

    /**
     * Both the code button and the confirm button land here. A fast repeat tap is rejected with a
     * hint before any check, and the keyboard is hidden before validation.
     */
    @OnClick({R.id.code_tv, R.id.ok_btn})
    public void onViewClicked(View view) {
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.code_tv:
                // Sending a code needs a non-empty number that passes isMobileExact; either
                // failure shows a toast and sends nothing.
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
                // Confirming checks the number with isMobileSimple and then requires a non-empty
                // code before calling updateMobile.
                if (StringUtils.isEmpty(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码不能为空!");
                    return;
                }
                if (!RegexUtils.isMobileSimple(mPhoneEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }
                if (StringUtils.isEmpty(mCodeEt.getText().toString())) {
                    ToastUtils.show("验证码不能为空!");
                    return;
                }
                updateMobile();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // The button is locked and the countdown started before the request is sent, so the user
        // sees it lock at once.
        mCodeTv.setEnabled(false);
        mCodeTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        mCDTimer.start();

        ApiHelp.getSendCode(mPhoneEt.getText().toString().trim(), 3, new JsonCallback<BaseResponseBean>() {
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
     * 修改手机号码
     */
    private void updateMobile() {
        // The number and the code are both trimmed, and the same trimmed number is later written
        // to the local record.
        ApiHelp.getUpdateMobile(mPhoneEt.getText().toString().trim(), mCodeEt.getText().toString().trim(),
                new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // The stored member keeps the new phone, which the settings screen shows.
                UserInforDao dao = DaoManager.getInstance().getDaoSession().getUserInforDao();
                // Loads the stored user by its fixed key, changes only the phone and writes the
                // row back before finish() closes the screen.
                UserInfor userInfor = dao.load(UserInfoHelp.USER_INFO_KEY);
                userInfor.setPhone(mPhoneEt.getText().toString().trim());
                dao.update(userInfor);
                ToastUtils.show("修改手机号成功");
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
        // Stops the countdown so no tick or completion touches the views after the activity is
        // gone.
        mCDTimer.cancel();
        super.onDestroy();
    }
}
