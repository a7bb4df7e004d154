/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): a small working replacement written for this project from its call sites. */
package com.luck.picture.lib.photoview;

import android.view.View;

/** A tap on a PhotoView, at x/y in the view. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
