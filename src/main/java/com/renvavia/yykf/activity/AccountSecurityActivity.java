/*
 * Account security settings screen: init styles the top bar with the primary color, a white title
 * and a white back icon, and onViewClicked maps each of four rows to a screen for the login
 * password, the mobile number, changing the payment password or resetting a forgotten payment
 * password.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.widget.CustomTopBar;

public class AccountSecurityActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.account_security);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @OnClick({R.id.password_rl, R.id.mobile_rl, R.id.change_pay_pwd_rl, R.id.forget_pay_pwd_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.password_rl:
                // Unlike the other rows, the password screen is started with an intent built by
                // UpdatePasswordActivity, which passes true and the mobile number currently stored
                // by UserInfoHelp; the other three rows open their screen by class alone.
                startActivity(UpdatePasswordActivity.getStartIntent(this, true, UserInfoHelp.getMobile()));
                break;
            case R.id.mobile_rl:
                toActivity(UpdateMobileActivity.class);
                break;
            case R.id.change_pay_pwd_rl:
                toActivity(ChangePayPasswordActivity.class);
                break;
            case R.id.forget_pay_pwd_rl:
                toActivity(ForgetPayPasswordActivity.class);
                break;
        }
    }
}
