/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written for this project from its call sites. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/** The settings chain of one pick. The crop-screen settings have no effect: there is no crop screen. */
public class PictureSelectionModel {
    private final Activity mActivity;
    private final Intent mIntent;
    private int mMaxSelectNum = 9;
    private boolean mCrop;

    PictureSelectionModel(Activity activity, Intent intent) {
        mActivity = activity;
        mIntent = intent;
    }

    /** At most this many of the returned files are kept. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** The system picker returns at least one file or cancels. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public void forResult(int requestCode) {
        if (mMaxSelectNum > 1) {
            mIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.sMaxSelectNum = mMaxSelectNum;
        PictureSelector.sCrop = mCrop;
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
