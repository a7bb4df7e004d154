/*
 * Shows a screen titled with the register-success string and the phone number passed in the start
 * intent. One button sends the user on through LoginInterceptor toward the main activity with an
 * auto-login flag. getStartIntent and getInt share the extra keys. Tapping improv_data_tv calls
 * bindPhone, which starts that flow and finishes this screen.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interceptor.LoginInterceptor;
import com.renvavia.yykf.widget.CustomTopBar;

public class WechatBindActivity extends NormalBaseActivity {
  @BindView(R.id.top_action_bar)
  CustomTopBar mTopActionBar;
  @BindView(R.id.phone_number)
  TextView phoneNumber;
  @BindView(R.id.improv_data_tv)
  TextView improvDataTv;
  private String mPhone;
  /**
   * These key constants are shared by getStartIntent and getInt, so changing one side alone would
   * lose the extras.
   */
  private static String PHONE = "phone";
  private String mOpenid;
  private static String  OPENID= "openid";

  public static Intent getStartIntent(Context context, String phone, String openId) {
    Intent intent = new Intent(context, WechatBindActivity.class);
    intent.putExtra(PHONE, phone);
    intent.putExtra(OPENID, openId);
    return intent;
  }

  @Override
  protected int getContentLayout() {
    return R.layout.activity_wechat_bind;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    getInt();
    initStatusBar(true);
    initStatusColor(R.color.colorPrimary);
    mTopActionBar.setMidText(R.string.register_success);
    mTopActionBar.setMidTextColor(R.color.white);
    mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
    mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
  }

  /**
   * It fills phoneNumber right away, so a missing phone extra leaves the text view empty.
   */
  private void getInt() {
    if (getIntent() != null) {
      mPhone = getIntent().getStringExtra(PHONE);
      mOpenid=getIntent().getStringExtra(OPENID);
      phoneNumber.setText(mPhone);
    }
  }


  @OnClick({ R.id.improv_data_tv })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.improv_data_tv:
        bindPhone();
        break;
      default:
        break;
    }
  }

  private void bindPhone() {

    // The auto-login flag and the main activity's class name go to LoginInterceptor as a string,
    // and this screen finishes at once so Back does not come back to it.
    Bundle bundle=new Bundle();
    bundle.putBoolean("is_auto_login_key", true);
    LoginInterceptor.interceptor(this, "com.renvavia.yykf.MainActivity", bundle);
    finish();

  }
}
