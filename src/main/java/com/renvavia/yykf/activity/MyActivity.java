package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.db.CacheManager;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.im.service.IMService;
import com.renvavia.yykf.utils.GlideUtils;

/**
 * 设置: the member's own account screen, opened from the gear of either mine tab. It leads to the
 * profile (patient data, or the home page of the other roles), name, real-name check, account
 * security and addresses, and logs out.
 */
public class MyActivity extends NormalBaseActivity implements View.OnClickListener {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_settings;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        if (mTopBar != null) {
            mTopBar.setMidText("设置");
        }
        TextView dataTv = findViewById(R.id.my_data_tv);
        dataTv.setText(UserInfoHelp.isPatient() ? "个人资料" : "我的主页");
        int[] rows = {R.id.my_data_ll, R.id.my_name_ll, R.id.my_sm_ll, R.id.my_security_ll, R.id.my_address_ll,
                R.id.my_logout_tv};
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on return, since the name may just have been changed.
        ImageView avatarImg = findViewById(R.id.my_avatar_img);
        Glide.with(this).load(UserInfoHelp.getAvatar()).apply(GlideUtils.getDefaultOptions()).into(avatarImg);
        ((TextView) findViewById(R.id.my_name_tv)).setText(UserInfoHelp.getMemberName());
        ((TextView) findViewById(R.id.my_phone_tv)).setText(UserInfoHelp.getMobile());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_data_ll:
                toActivity(UserInfoHelp.isPatient() ? HuanZheDataActivity.class : DoctorDataActivity.class);
                break;
            case R.id.my_name_ll:
                toActivity(UpdateNameActivity.class);
                break;
            case R.id.my_sm_ll:
                toActivity(SMActivity.class);
                break;
            case R.id.my_security_ll:
                toActivity(AccountSecurityActivity.class);
                break;
            case R.id.my_address_ll:
                toActivity(AddressListActivity.class);
                break;
            case R.id.my_logout_tv:
                logout();
                break;
        }
    }

    /**
     * Same clean-up as a token error: the stored member and the request cache go, the IM socket
     * stops, and login starts in a fresh task.
     */
    private void logout() {
        UserInfoHelp.deleteAll();
        CacheManager.getInstance().clear();
        stopService(new Intent(this, IMService.class));
        Intent login = new Intent(this, MHLoginActivity.class);
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        finish();
    }
}
