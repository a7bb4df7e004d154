/* Plain stand-in for the Umeng sign-in and share SDK (com.umeng.*), written for this project from its call sites. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * open() shows a board of the platforms with the page's title; choosing one reports onStart and
 * then onResult for it to the callback, if one is set. Nothing leaves the device.
 */
public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(mWeb == null ? null : mWeb.getTitle())
                .setItems(names, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onStart(platforms[which]);
                        mListener.onResult(platforms[which]);
                    }
                })
                .show();
    }
}
