/* Plain stand-in for the Umeng sign-in and share SDK (com.umeng.*), written for this project from its call sites. */
package com.umeng.socialize.media;

import android.content.Context;

/** A picture from the app's resources (not sent anywhere). */
public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
