/*
 * Entry screen with a remember checkbox that decides where the app goes next. init restores the
 * checkbox from default shared preferences. If it was checked, init calls the click handler at
 * once, so the screen is skipped. The handler saves the checkbox state, opens the main screen when
 * a user is logged in or the login screen otherwise, and finishes this activity.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;

public class GuidActivity extends NormalBaseActivity {

    @BindView(R.id.guid_remember_cb)
    CheckBox mRememberCb;

    @BindView(R.id.guid_to_main_btn)
    Button mToMainBtn;

    private SharedPreferences mSharedPreferences;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_guid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The preferences must be loaded here, because onViewClicked may run in the next lines and
        // uses them.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isRemember = mSharedPreferences.getBoolean("key_guid_remember", false);
        mRememberCb.setChecked(isRemember);
        // Calling the handler from init relies on the views being bound before init runs, since it
        // reads mRememberCb.
        if (isRemember) {
            onViewClicked();
        }
    }

    @OnClick(R.id.guid_to_main_btn)
    public void onViewClicked() {
        // Saves the current checkbox state on every pass, so unchecking it and continuing stops
        // the auto-skip on the next launch.
        mSharedPreferences.edit().putBoolean("key_guid_remember", mRememberCb.isChecked()).apply();

        if (UserInfoHelp.isLogin()) {
            startActivity(new Intent(GuidActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(GuidActivity.this, MHLoginActivity.class));
        }

        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
