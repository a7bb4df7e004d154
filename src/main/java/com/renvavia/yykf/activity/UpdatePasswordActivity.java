/*
 * Runs a password screen in one of two modes, chosen by a boolean in the start intent: changing a
 * known password or resetting one for a phone number. getStartIntent packs the mode and phone, and
 * init reads them through getInt before it sets up the top bar, the original-password row and the
 * button text. A tap on the OK button is screened for fast repeats and then validated.
 * updatePassword then sends one of two ApiHelp requests. Both callbacks toast and finish on
 * success, and hand the response to handleThrowable on error.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import com.renvavia.yykf.widget.CustomTopBar;

public class UpdatePasswordActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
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

    /**
     * true means change mode, which shows the original-password row and uses the change API. false
     * means reset mode, which hides that row and sends mPhome instead. It stays false when the
     * extra is missing.
     */
    private boolean mUpdatePasssword = false;
    /**
     * The phone from the intent, used only by the reset request.
     */
    private String mPhome;


    /**
     * The extra keys "isUpdate" and "phone" must match those read in getInt, or the screen
     * silently falls back to reset mode with a null phone.
     */
    public static Intent getStartIntent(Context context, boolean isUpdate, String phone) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra("isUpdate", isUpdate);
        intent.putExtra("phone", phone);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This has to run before the mode check below, since the visibility and titles depend on
        // mUpdatePasssword.
        getInt();
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        if (mUpdatePasssword) {
            mOrgRL.setVisibility(View.VISIBLE);
            mOkBtn.setText(getString(R.string.update_password));
            mTopActionBar.setMidText(R.string.update_password);
        } else {
            mOrgRL.setVisibility(View.GONE);
            mOkBtn.setText(getString(R.string.cz_password));
            mTopActionBar.setMidText(R.string.cz_password);
        }
    }

    private void getInt() {
        if (getIntent() != null) {
            mUpdatePasssword = getIntent().getBooleanExtra("isUpdate", false);
            mPhome = getIntent().getStringExtra("phone");
        }
    }


    @OnClick({R.id.ok_btn})
    public void onViewClicked(View view) {
        // A second tap that comes too quickly only shows a hint, and neither validation nor a
        // request happens.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        } else {
            // The soft keyboard is hidden first so that the validation toasts are not covered by
            // it.
            KeyboardUtils.hideSoftInput(this);
            switch (view.getId()) {
                case R.id.ok_btn:
                    // The checks run in order and stop at the first failure, each with its own
                    // toast: original password (change mode only), new password, confirm password,
                    // then equality. For example, with new "abc" and confirm "abd", both are
                    // non-empty, so the mismatch toast shows and no request is sent.
                    if (mUpdatePasssword && StringUtils.isEmpty(mOrgEt.getText().toString())) {
                        ToastUtils.show("请填写原密码!");
                        break;
                    }
                    if (StringUtils.isEmpty(mNewEt.getText().toString())) {
                        ToastUtils.show("请填写新密码！");
                        break;
                    }
                    if (StringUtils.isEmpty(mConfirmEt.getText().toString())) {
                        ToastUtils.show("请填写确认密码!");
                        break;
                    }
                    if (!mNewEt.getText().toString().equals(mConfirmEt.getText().toString())) {
                        ToastUtils.show("两次密码输入不一样!");
                    } else {
                        updatePassword();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void updatePassword() {
        String mOrgPassword = mOrgEt.getText().toString().trim();
        // The new password is read from the confirm field, which is fine because the click handler
        // only gets here when it equals the new field.
        String mNewPassword = mConfirmEt.getText().toString().trim();
        if (mUpdatePasssword) {
            // Change mode sends the original and new passwords, with a DialogCallback tied to this
            // activity.
            ApiHelp.getChangePassword(mOrgPassword, mNewPassword, new DialogCallback<BaseResponseBean>(this) {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    ToastUtils.show("修改密码成功");
                    finish();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    // The base onError runs before handleThrowable, so the callback's own error
                    // handling is kept.
                    super.onError(response);
                    handleThrowable(response);
                }
            });
        } else {
            // Reset mode sends the phone from the intent along with the new password, and the
            // original password is ignored.
            ApiHelp.getUpdatePassword(mPhome, mNewPassword, new DialogCallback<BaseResponseBean>(UpdatePasswordActivity.this) {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    ToastUtils.show("修改密码成功");
                    finish();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    super.onError(response);
                    handleThrowable(response);
                }

            });
        }
    }
}
