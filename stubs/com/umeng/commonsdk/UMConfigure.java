/* Plain stand-in for the Umeng sign-in and share SDK (com.umeng.*), written for this project from its call sites. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    /** Nothing to set up: the stand-in has no analytics or push. */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
