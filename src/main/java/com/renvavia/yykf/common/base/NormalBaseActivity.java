/*
 * Base activity that runs a fixed setup in onCreate. The order is: inflate the layout, push onto
 * the AppManager stack, bind views, wire the top bar's back button, call the subclass's init, then
 * apply initConfig. Since initConfig runs after init, subclasses must call the
 * initStatusBar/initStatusColor/initStatusBarFontDark/initUpload/initEventBus setters inside init
 * for them to take effect. onDestroy undoes the setup: it cancels requests tagged with this
 * activity, detaches the upload listener and leaves the stack. handleThrowable turns a failed OkGo
 * response into a toast, and on token error code 400001 it clears user data and restarts at login.
 */
package com.renvavia.yykf.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.task.XExecutor;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.common.AppManager;
import com.renvavia.yykf.common.MHEventManager;
import com.renvavia.yykf.common.application.MHApplication;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.MHHttpExceptionion;
import com.renvavia.yykf.im.widget.StatusBarUtil;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.LogUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public abstract class NormalBaseActivity extends AppCompatActivity implements XExecutor.OnAllTaskEndListener {
    protected Unbinder mUnbinder;
    // 设置状态栏
    private boolean mStatusBar = true;
    private boolean mInitUpLoadFile = false;
    private boolean mInitEventBus = false;

    //改变状态栏字体颜色（黑或白）
    private boolean mStatusBarFontDark = true;
    /**
     * Optional binding: stays null when the layout has no top_action_bar, which is why every use
     * checks for null.
     */
    @Nullable
    @BindView(R.id.top_action_bar)
    protected CustomTopBar mTopBar;
    private int mStatusColor = R.color.white;
    /**
     * Non-null only when initUpload(true) was called before initConfig; onDestroy uses that to
     * decide whether to clean up uploads.
     */
    private OkUpload mOkUpLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("OnCreate->", getClass().getSimpleName());
        setContentView(getContentLayout());
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        // Must follow setContentView, because binding searches the content view for
        // top_action_bar.
        mUnbinder = ButterKnife.bind(this);

        initTopBar();
        // The subclass runs before initConfig, so flags it sets here are honoured.
        init(savedInstanceState);
        initConfig();
    }

    /**
     * 初始化顶部
     */
    private void initTopBar() {
        if (mTopBar != null) {
            mTopBar.setLeftImage(R.mipmap.icon_black_back);
            mTopBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 初始化 一些配置
     */
    private void initConfig() {
        if (mStatusBar) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, mStatusColor), 0);
        }
        if (mInitUpLoadFile) {
            mOkUpLoad = OkUpload.getInstance();
            // OkUpload is a shared singleton, so this pool size applies to every upload in the
            // app.
            mOkUpLoad.getThreadPool().setCorePoolSize(15);
            mOkUpLoad.addOnAllTaskEndListener(this);
        }
        if (mInitEventBus) {
            MHEventManager.register(this);
        }

        if (mStatusBarFontDark) { //状态栏字体为黑色
            StatusBarUtil.setStatusBarDarkFont(this, true);
        } else { //状态栏字体为白色
            StatusBarUtil.setStatusBarDarkFont(this, false);
        }
    }

    /**
     * 设置顶部颜色为蓝色
     */
    protected void setTopBarBlue() {
        // Only takes effect when called from init, because mStatusColor is read once in
        // initConfig.
        initStatusColor(R.color.text_blue);
        if (mTopBar != null) {
            mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mTopBar.setLeftImage(R.mipmap.icon_white_back);
            mTopBar.setMidTextColor(R.color.white);
        }
    }

    /**
     * Called when all OkUpload tasks finish, but only if initUpload(true) registered this
     * activity; it does nothing unless a subclass overrides it.
     */
    @Override
    public void onAllTaskEnd() {

    }

    /* 是否设置状态栏 */
    public void initStatusBar(boolean statusBar) {
        // These setters only store flags; initConfig reads them once in onCreate, so a later call
        // changes nothing.
        mStatusBar = statusBar;
    }

    /* 设置状态栏颜色 */
    public void initStatusColor(@ColorRes int color) {
        mStatusColor = color;
    }

    /* 改变状态栏字体颜色 */
    public void initStatusBarFontDark(boolean fontDark) {
        mStatusBarFontDark = fontDark;
    }

    /* 初始化上传文件 */
    public void initUpload(boolean isUpload) {
        mInitUpLoadFile = isUpload;
    }

    /* 初始化 EventBus*/
    public void initEventBus(boolean isEventBus) {
        mInitEventBus = isEventBus;
    }

    /**
     * 跳转界面
     *
     * @param cls 要跳转的Activity
     */
    protected void toActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 跳转界面
     *
     * @param cls    要跳转的Activity
     * @param bundle 传递的数据
     */
    protected void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 获取Fragment管理中的当前页
     */
    public Fragment getCurrentFragment() {
        // Returns the first visible fragment in the support manager's list, or null when none is
        // visible; nested child fragments are not searched.
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * 显示错误信息
     */
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 处理异常的回调
     */
    public void handleThrowable(Response response) {
        // && binds tighter than ||, so this reads (raw response present and its code not 200) or
        // code is -1. For example, a raw 500 gives service_error, and a raw 200 with an exception
        // falls through to the exception checks.
        if (response.getRawResponse() != null && response.getRawResponse().code() != 200 || response.code() == -1) {
            ToastUtils.show(MHApplication.getContext().getResources().getString(R.string.service_error));

        } else {
            Throwable e = response.getException();
            if (e instanceof UnknownHostException || e instanceof ConnectException) {
                ToastUtils.show(MHApplication.getContext().getResources().getString(R.string.net_connect_error));
            } else if (e instanceof SocketTimeoutException) {
                ToastUtils.show(MHApplication.getContext().getResources().getString(R.string.net_connect_timeout));
            } else if (e instanceof MHHttpExceptionion) {
                MHHttpExceptionion mhHttpException = (MHHttpExceptionion) e;
                // 400001 is treated as an invalid token and forces a logout; any other code shows
                // the server's own tip.
                if (mhHttpException.getCode() == 400001) {
                    ToastUtils.show(MHApplication.getContext().getResources().getString(R.string.token_error));
                    exitToLogin();
                } else {
                    ToastUtils.show(mhHttpException.getTip());
                }
            } else if (e instanceof JsonSyntaxException) {
                // Any other exception type shows no message.
                ToastUtils.show(MHApplication.getContext().getResources().getString(R.string.json_error));
            }
        }
    }

    private void exitToLogin() {
        clearGreenDao();
        CacheManager.getInstance().clear();
        Intent login = new Intent(NormalBaseActivity.this, MHLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so login becomes
        // the only screen.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        finish();
    }

    private void clearGreenDao() {
        UserInfoHelp.deleteAll();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy.
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
        MHEventManager.unregister(this);
        // 停止当前页面请求
        OkGo.getInstance().cancelTag(this);
        // 取消文件上传
        if (mOkUpLoad != null) {
            // Cancels every OkGo request tagged "file_post", not only those started here.
            OkGo.getInstance().cancelTag("file_post");
            mOkUpLoad.removeOnAllTaskEndListener(this);
        }
        // 将Activity堆栈中移除
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * 获取布局id
     */
    protected abstract int getContentLayout();


    /**
     * 开始执行
     */
    protected abstract void init(@Nullable Bundle savedInstanceState);

}
