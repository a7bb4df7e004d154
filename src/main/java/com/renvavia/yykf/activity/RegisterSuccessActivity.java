/*
 * Shows the registration-success screen with a primary-coloured status bar and top bar, and offers
 * two actions: one opens HuanZheDataActivity, the other closes this screen. Clicks on both buttons
 * reach onViewClicked through the annotation binding.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.widget.CustomTopBar;

/**
 * 预约挂号成功界面
 */

public class RegisterSuccessActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);

        // White text and a white back icon keep the top bar readable on the primary-colour
        // background set below.
        mTopActionBar.setMidText(R.string.register_success);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register_success;
    }


    @OnClick({R.id.improv_data_tv, R.id.home_tv})
    public void onViewClicked(View view) {
        // Only the two ids in the annotation are routed here; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.improv_data_tv:
                toActivity(HuanZheDataActivity.class);
                break;
            case R.id.home_tv:
                finish();
                break;
        }
    }
}
