package com.renvavia.yykf.utils;

import android.util.Log;

/**
 * Log wrapper; a message without a tag goes under TAG.
 */
public class LogUtils {
    private static final String TAG = "yykf";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
