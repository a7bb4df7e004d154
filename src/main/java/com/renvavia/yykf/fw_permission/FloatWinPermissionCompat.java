package com.renvavia.yykf.fw_permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps, needed by the floating call window. Before Android 6
 * it is granted at install time.
 */
public class FloatWinPermissionCompat {
    private static final FloatWinPermissionCompat INSTANCE = new FloatWinPermissionCompat();

    public static FloatWinPermissionCompat getInstance() {
        return INSTANCE;
    }

    private FloatWinPermissionCompat() {
    }

    public boolean check(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Opens the system screen where the user grants this app the overlay permission.
     */
    public void apply(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
