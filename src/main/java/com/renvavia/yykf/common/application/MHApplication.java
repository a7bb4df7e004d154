/*
 * Sets up app-wide services once, and only in the app's main process. onCreate looks up the
 * current process name by pid and continues only when it ends with the package name. It then fills
 * the static context and screen size, starts counting visible activities, and configures OkGo's
 * OkHttp client. After that it opens the local database and sets up UMeng analytics and the
 * WeChat/QQ social platforms. Other classes read the static fields through getContext() and the
 * public statics.
 */
package com.renvavia.yykf.common.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.renvavia.yykf.db.DaoManager;
import com.renvavia.yykf.utils.StringUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zzhoujay.richtext.RichText;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MHApplication extends MultiDexApplication {
    /**
     * Set in initOther, so it stays null before onCreate and in any process that skips setup.
     */
    public static Context mContext;
    /**
     * Pixel sizes read once at startup by getScreenHW; nothing here updates them later, for
     * example after a rotation.
     */
    public static int screenWidth;
    public static int screenHeight;

    // 日志开关
    boolean mDeBug = false;

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = getProcessName(this, android.os.Process.myPid());
        // The main process is named after the package, while a secondary process such as
        // "com.renvavia.yykf:push" is not, so it skips all of the setup below. A null or empty
        // name also skips setup.
        if (!StringUtils.isEmpty(processName) && processName.endsWith(getPackageName())) {

            // Runs first, so mContext and the screen sizes are set before the other initializers.
            initOther();
            initHttp();
            initGreenDao();
            initUM();
            RichText.initCacheDir(this);
        }
    }

    /**
     * Starts UMeng and registers the WeChat and QQ app credentials used by its social features.
     */
    private void initUM() {
        UMConfigure.init(this, 1, null);
//微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //qq
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    //判断应用是否在前台
    private int mActivityCount = 0;

    /**
     * True while at least one activity is between onStart and onStop. For example, A starts (1),
     * then B starts (2), then A stops (1): the app still counts as in the foreground.
     */
    public boolean isRunningForeground() {
        return mActivityCount > 0;
    }

    /**
     * Returns null when the service or the process list is missing, or when no entry matches pid;
     * onCreate treats null as "not the main process".
     */
    private String getProcessName(Context context, int pid) {
        ActivityManager am = ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = null;
        if (am != null) {
            runningApps = am.getRunningAppProcesses();
        }
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    private void initOther() {
        mContext = this;
        // 获取屏幕宽高
        getScreenHW();

        // Only the started and stopped callbacks change the counter; the others are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                ++mActivityCount;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                --mActivityCount;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    private void initGreenDao() {
        // 本地数据库框架
        DaoManager.getInstance().init(this);
    }

    private void initHttp() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor("renvavia");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // mDeBug is false here, so nothing is logged. Set it to true to log full request and
        // response bodies under the tag "renvavia".
        if (mDeBug) {
            logging.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        }
        logging.setColorLevel(Level.INFO);
        // All three timeouts are 60 s.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // Interceptors run in the order they are added, so the logger sees each request as it
        // leaves ServerAddressInterceptor.
        builder.addInterceptor(new com.renvavia.yykf.http.ServerAddressInterceptor());
        builder.addInterceptor(logging);
        // A retry count of 0 means OkGo does not resend failed requests.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                .setRetryCount(0);
    }

    private void getScreenHW() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Returns null if called before onCreate or in a non-main process.
     */
    public static Context getContext() {
        return mContext;
    }

}
