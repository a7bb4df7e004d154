package com.renvavia.yykf.listen;

import com.renvavia.yykf.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Sign-in listener for third-party login. A completed sign-in goes to authComplete with the
 * platform's user data (e.g. "uid", "iconurl"); a failure only shows a toast.
 */
public class CommAuthListen implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        authComplete(platform, action, data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.show("授权失败");
    }

    /**
     * Override to use the signed-in user's data.
     */
    protected void authComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }
}
