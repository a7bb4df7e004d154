/*
 * Logs a user in by password, by SMS code, or through a QQ or WeChat account, then opens
 * MainActivity and closes itself. mCodeLogin picks which form the two tab labels show and which
 * request goLogin sends. The code button starts a countdown timer that re-enables the button when
 * it ends. Third-party logins fetch the platform user info, encrypt its uid and ask the server
 * whether that account is a member with complete data. Depending on the answer, the user binds a
 * phone, finishes registration, or is logged in. A carrier in the start intent can request an
 * immediate auto-login with a given password.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.BuildConfig;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.LoginCarrier;
import com.renvavia.yykf.bean.ThirdWayLoginBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.DaoManager;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.db.tab.UserInfor;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.listen.CommAuthListen;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.RegexUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.utils.WXLoginUtils;
import com.renvavia.yykf.widget.AESUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.timer.MyTimer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class MHLoginActivity extends NormalBaseActivity {
    /**
     * Bundle keys read from the carrier's bundle in getInt; loginSuccess also passes
     * AUTO_LOGIN_KEY as false to MainActivity.
     */
    public static final String REGISTER_PASSWORD_KEY = "register_password_key";
    public static final String AUTO_LOGIN_KEY = "is_auto_login_key";
    /**
     * Preference key under which the third-party avatar URL is stored.
     */
    public static String WEBCHATICON = "webchatIcon";
    private static final String TAG = MHLoginActivity.class.getName();

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.welcome_tv)
    TextView mWelcomeTv;
    @BindView(R.id.test_btn)
    Button mTestBtn;
    @BindView(R.id.account_et)
    EditText mAccountEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.code_tv)
    TextView mCodeTv;
    @BindView(R.id.code_rl)
    RelativeLayout mCodeRl;
    @BindView(R.id.password_ll)
    LinearLayout mPasswordLL;
    @BindView(R.id.account_login_tv)
    TextView mAccountLoginTv;
    @BindView(R.id.quick_login_tv)
    TextView mQuickLoginTv;
    @BindView(R.id.qq_login_img)
    ImageView mQQLoginImg;
    @BindView(R.id.wx_login_img)
    ImageView mWxLoginImg;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    private String mRegisterPassword;
    /**
     * True while the SMS-code form is showing; goLogin and the login button's checks branch on it.
     */
    private boolean mCodeLogin = false;
    private boolean mAutoLogin = false;
    /**
     * dStr, nStr and pStr are parallel arrays indexed by testPosition and used only by the debug
     * test button.
     */
    private String[] dStr={"当前患者账号","当前医生账号","当前护士账号","当前营养师账号","当前专家账号"};
    private String[] nStr={"13800000000","13800000001","13800000002","13800000003","13800000004"};
    private String[] pStr={"123456","123","123","123","123"};
    /**
     * Starts at 1, so the first press fills entry 1; after entry 4 it wraps to 0.
     */
    private int testPosition=1;      //0:患者，1:医生，2:护士,3:营养师,4：专家
    /**
     * Sent to the server as the login type: 1 for WeChat, 2 for QQ, set just before the matching
     * auth request.
     */
    private int loginType=1;
    private IWXAPI wxapi;
    private UMShareAPI umShareAPI;
    /**
     * Built with 60000 and 1000. Each tick shows the remaining seconds, for example "42S", and
     * completion re-enables the code button with the text "get code again".
     */
    private MyTimer mCDTimer = new MyTimer(60000, 1000) {
        @Override
        public void onCurrentTime(long sec) {
            // Ticks can arrive while the activity is finishing; the label is left alone then.
            if (!isFinishing()) {
                mCodeTv.setText(sec + "S");
            }
        }

        @Override
        public void onComplete() {
            mCodeTv.setEnabled(true);
            mCodeTv.setTextColor(ContextCompat.getColor(MHLoginActivity.this, R.color.colorPrimary));
            mCodeTv.setText("重新获取验证码");
        }

    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mhlogin;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // This WeChat API object is used here only for the install check; the login itself goes
        // through UMShareAPI.
        wxapi = WXLoginUtils.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        umShareAPI = UMShareAPI.get(this);

        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.login);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mWelcomeTv.getPaint().setFakeBoldText(true);
        // The test button is shown only in debug builds; the click handler checks DEBUG again as
        // well.
        mTestBtn.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);
        getInt();
        setData();
    }

    private void getInt() {
        // The carrier is optional; without it both auto-login fields keep their defaults of false
        // and null.
        LoginCarrier data = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
        if (data != null) {
            Bundle mbundle = data.mbundle;
            mAutoLogin = mbundle.getBoolean(AUTO_LOGIN_KEY);
            mRegisterPassword = mbundle.getString(REGISTER_PASSWORD_KEY);
        }
    }

    private void setData() {
        if (mAutoLogin) {
            mAccountEt.setText(UserInfoHelp.getUserAccount());
            // A missing password becomes an empty field rather than null text.
            mPasswordEt.setText(StringUtils.isEmpty(mRegisterPassword) ? "" : mRegisterPassword);
            // Auto-login always uses password mode, since mCodeLogin is still false at this point.
            goLogin();
        }
    }

    @OnClick({R.id.test_btn, R.id.account_login_tv, R.id.quick_login_tv, R.id.code_tv,
            R.id.find_password_tv, R.id.login_btn, R.id.user_register_tv, R.id.qq_login_img, R.id.wx_login_img})
    public void onViewClicked(View view) {
        // Fast repeated taps are rejected with a toast before the keyboard is hidden or any action
        // runs.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.test_btn:
                if (!BuildConfig.DEBUG) {
                    break;
                }
                String s1=pStr[testPosition];
                String s2=nStr[testPosition];
                mAccountEt.setText(s2);
                mPasswordEt.setText(s1);
                mTestBtn.setText(dStr[testPosition]);
                // With five entries, index 4 resets to 0; any other index advances by one.
                if(testPosition==pStr.length-1){
                  testPosition=0;
                }else{
                    testPosition++;
                }
                break;
            case R.id.account_login_tv:
                mCodeLogin = false;
                mTopActionBar.setMidText(R.string.login);
                mPasswordLL.setVisibility(View.VISIBLE);
                mCodeRl.setVisibility(View.GONE);
                mAccountLoginTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mQuickLoginTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
                break;
            case R.id.quick_login_tv:
                mCodeLogin = true;
                mTopActionBar.setMidText(R.string.quick_login);
                mPasswordLL.setVisibility(View.GONE);
                mCodeRl.setVisibility(View.VISIBLE);
                mQuickLoginTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mAccountLoginTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
                break;
            case R.id.code_tv:
                if (StringUtils.isEmpty(mAccountEt.getText().toString())) {
                    ToastUtils.show("手机号码不能为空!");
                    return;
                }
                // Requesting a code checks with isMobileExact, while the login button below checks
                // with isMobileSimple.
                if (!RegexUtils.isMobileExact(mAccountEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }
                sendCode();
                break;
            case R.id.find_password_tv:
                toActivity(ForgetPasswordActivity.class);
                break;
            case R.id.login_btn:
                if (StringUtils.isEmpty(mAccountEt.getText().toString())) {
                    ToastUtils.show("手机号码不能为空!");
                    return;
                }

                if (!RegexUtils.isMobileSimple(mAccountEt.getText().toString())) {
                    ToastUtils.show("手机号码格式错误！");
                    return;
                }

                // Only the field of the active mode must be non-empty; the other field is ignored.
                if (mCodeLogin) {
                    if (StringUtils.isEmpty(mCodeEt.getText().toString())) {
                        ToastUtils.show("验证码不能为空!");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(mPasswordEt.getText().toString())) {
                        ToastUtils.show("密码不能为空!");
                        return;
                    }
                }
                goLogin();
                break;
            case R.id.user_register_tv:
                toActivity(MHRegisterActivity.class);
                break;
            case R.id.qq_login_img:
                loginType = 2;
                getQQAuthLogin();
                break;
            case R.id.wx_login_img:
                //判断是否安装微信
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtils.show("没有安装微信,请先安装微信!");
                    return;
                }
                // Set only after the install check, so a failed check leaves the previous type in
                // place.
                loginType = 1;
                getWXCode();
                break;
        }

    }

    private void sendCode() {
        // The button is disabled and the timer started before the request, so even a failed send
        // waits out the countdown.
        mCodeTv.setEnabled(false);
        mCodeTv.setTextColor(ContextCompat.getColor(this, R.color.text_black_33));
        mCDTimer.start();
        ApiHelp.getSendCode(mAccountEt.getText().toString().trim(), 1, new JsonCallback<BaseResponseBean>() {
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

    private void goLogin() {
        String account = mAccountEt.getText().toString().trim();
        if (mCodeLogin) {
            // The account and code are trimmed before sending; both branches end in loginSuccess
            // with the returned user.
            ApiHelp.getCodeLogin(account, mCodeEt.getText().toString().trim(), new DialogCallback<BaseResponseBean<UserInfor>>(this) {
                @Override
                public void onSuccess(Response<BaseResponseBean<UserInfor>> response) {
                    loginSuccess(response.body().data);
                }

                @Override
                public void onError(Response<BaseResponseBean<UserInfor>> response) {
                    super.onError(response);
                    handleThrowable(response);
                }

            });
        } else {
            ApiHelp.getLogin(account, mPasswordEt.getText().toString().trim(), new DialogCallback<BaseResponseBean<UserInfor>>(this) {
                @Override
                public void onSuccess(Response<BaseResponseBean<UserInfor>> response) {
                    loginSuccess(response.body().data);
                }

                @Override
                public void onError(Response<BaseResponseBean<UserInfor>> response) {
                    super.onError(response);
                    handleThrowable(response);
                }

            });
        }
    }

    private void loginSuccess(UserInfor data) {
        // During auto-login the returned user is not written to the database; otherwise it
        // replaces the cached record.
        if (!mAutoLogin) {
            cacheUserInfor(data);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(AUTO_LOGIN_KEY, false);
        // MainActivity is started before this activity finishes, so going back does not return to
        // the login screen.
        toActivity(MainActivity.class, bundle);
        finish();
    }

    private void cacheUserInfor(UserInfor userInfor) {
        // A fixed primary key means insertOrReplace overwrites the same single row on every login.
        userInfor.setPrimaryKey_id(UserInfoHelp.USER_INFO_KEY);
        userInfor.setSaveTime(TimeUtils.getCurTimeString());
        // The save time and the logged-in flag are stamped before the write.
        userInfor.setIsLogin(1);
        DaoManager.getInstance().getDaoSession().getUserInforDao().insertOrReplace(userInfor);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the QQ or WeChat authorization can deliver its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    CommAuthListen authListener = new CommAuthListen() {
        @Override
        protected void authComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            super.authComplete(platform, action, data);
            // Without a uid, nothing is stored or sent.
            String openid = data.get("uid");//获取uid
            if (openid == null) {
                return;
            }
            //保存第三方账号的头像链接
            PreferenceManager.getDefaultSharedPreferences(MHLoginActivity.this).edit().putString(WEBCHATICON, data.get("iconurl")).apply();
            postAuthCode(openid);
        }
    };

    private void getQQAuthLogin() {
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    private void getWXCode() {
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private void postAuthCode(String uid) {
        // The server receives the encrypted uid, and the same encrypted value is passed on to the
        // binding or registration screens.
        final String openid = AESUtils.encrypt2(uid);
        ApiHelp.otherWayLogin(openid, loginType, new DialogCallback<BaseResponseBean<ThirdWayLoginBean>>(MHLoginActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<ThirdWayLoginBean>> response) {
                ThirdWayLoginBean thirdWayLoginBean = response.body().data;
                boolean isMember = thirdWayLoginBean.isMember();
                boolean isPerfectData = thirdWayLoginBean.isPerfectData();
                // Non-members bind a phone first, and members with incomplete data finish
                // registration. Only complete members log in here, and only that branch closes
                // this screen.
                if (!isMember) {
                    startActivity(BindPhoneActivity.getStartIntent(MHLoginActivity.this, openid, loginType));
                } else if (!isPerfectData) {
                    startActivity(MHWechatRegisterActivity.getStartIntent(MHLoginActivity.this, openid, loginType));
                } else {
                    loginSuccess(thirdWayLoginBean.getMemberInfo());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<ThirdWayLoginBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no later tick touches views after destruction.
        mCDTimer.cancel();
        super.onDestroy();
    }
}
