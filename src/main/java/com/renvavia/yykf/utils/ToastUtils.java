package com.renvavia.yykf.utils;

import android.widget.Toast;

import com.renvavia.yykf.common.application.MHApplication;

public class ToastUtils {
    /**
     * A short toast on the application context; call on the main thread.
     */
    public static void show(String msg) {
        Toast.makeText(MHApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
