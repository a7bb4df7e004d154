/* Plain stand-in for the Umeng sign-in and share SDK (com.umeng.*), written for this project from its call sites. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party sign-in without a platform app: getPlatformInfo hands the listener, on the main
 * thread, onStart and then onComplete with the user id of the Java system property yykf.auth.uid
 * (as "uid" and "openid"), or onError when that property is not set.
 */
public class UMShareAPI {
    private static UMShareAPI sInstance;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String uid = System.getProperty("yykf.auth.uid");
        mMainHandler.post(() -> {
            listener.onStart(platform);
            if (uid == null || uid.isEmpty()) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new IllegalStateException("no sign-in user: yykf.auth.uid is not set"));
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            data.put("openid", uid);
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    /** Nothing to forward: the stand-in starts no platform screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
