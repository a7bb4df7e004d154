/*
 * Lets the user change the payment password. A tap on OK hides the keyboard, checks that the
 * original, new and confirm fields are filled and that the new and confirm values match, and then
 * updatePassword sends the old and new values. The first failed check shows a toast and stops, so
 * no request goes out. On success a toast is shown and the screen closes; errors go through the
 * default handling and handleThrowable.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码
 */
public class ChangePayPasswordActivity extends NormalBaseActivity {

    @BindView(R.id.org_rl)
    RelativeLayout mOrgRL;
    @BindView(R.id.org_et)
    EditText mOrgEt;
    @BindView(R.id.new_et)
    EditText mNewEt;
    @BindView(R.id.confir_password_et)
    EditText mConfirmEt;
    @BindView(R.id.ok_btn)
    Button mOkBtn;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The top bar comes from the base activity; it is styled before its title is set.
        setTopBarBlue();
        mTopBar.setMidText("修改支付密码");
    }

    @OnClick({R.id.ok_btn})
    public void onViewClicked(View view) {

        // Rapid repeat taps are rejected with a toast before anything else runs.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.ok_btn:
                // Checks run in field order, so when several fields are empty only the first empty
                // one is reported.
                if (StringUtils.isEmpty(mOrgEt.getText().toString())) {
                    ToastUtils.show("请填写原密码!");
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
                String newPassword = mNewEt.getText().toString();
                String confirmPassword = mConfirmEt.getText().toString();
                // The comparison uses the raw text, spaces included.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.show("两次密码输入不一样!");
                    return;
                }

                //请求
                updatePassword();
                break;
        }
    }

    private void updatePassword() {

        // Both values are trimmed before sending, and the confirm field supplies the new password,
        // which the check above made equal to the new field.
        String oldPassword = mOrgEt.getText().toString().trim();
        String password = mConfirmEt.getText().toString().trim();

        // oldPayPassword and payPassword are the field names the request sends.
        Map<String, String> map = new HashMap<>();
        map.put("oldPayPassword", oldPassword);
        map.put("payPassword", password);

        ApiHelp.getEmptyResultApi(map, "https://api.shop.example/member/updatePayPassword", new DialogCallback<BaseResponseBean>(ChangePayPasswordActivity.this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("修改密码成功");
                // The screen closes only after a successful response.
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
