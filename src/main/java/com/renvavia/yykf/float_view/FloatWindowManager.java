package com.renvavia.yykf.float_view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows one small window above other apps (needs the overlay permission, see
 * FloatWinPermissionCompat). The window keeps where it was dragged to between shows until
 * resetPosition.
 */
public class FloatWindowManager {
    private static final int WIDTH_DP = 90;
    private static final int HEIGHT_DP = 160;
    private static final int MARGIN_DP = 12;

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private IFloatView mFloatView;

    /** Adds the window; does nothing while it is already shown. */
    public void showFloatWindow(Context context) {
        if (mFloatView != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        if (mParams == null) {
            mParams = createParams(appContext);
        }
        FloatWindowView view = new FloatWindowView(appContext, mWindowManager, mParams);
        mWindowManager.addView(view, mParams);
        mFloatView = view;
    }

    /** The shown window's view, or null. */
    public IFloatView getFloatView() {
        return mFloatView;
    }

    public void dismissFloatWindow() {
        if (mFloatView instanceof View && mWindowManager != null) {
            View view = (View) mFloatView;
            if (view.getParent() != null) {
                mWindowManager.removeViewImmediate(view);
            }
        }
        mFloatView = null;
    }

    /** The next show starts again in the top right corner. */
    public void resetPosition() {
        mParams = null;
    }

    @SuppressWarnings("deprecation")
    private static WindowManager.LayoutParams createParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Touches outside the window go to whatever is below it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.START;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.width = dp(metrics, WIDTH_DP);
        params.height = dp(metrics, HEIGHT_DP);
        params.x = metrics.widthPixels - params.width - dp(metrics, MARGIN_DP);
        params.y = dp(metrics, MARGIN_DP * 6);
        return params;
    }

    private static int dp(DisplayMetrics metrics, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
