package com.renvavia.yykf.utils;

import android.os.SystemClock;

/**
 * Throttles taps: a tap within MIN_INTERVAL of the last accepted one counts as a fast repeat.
 */
public class DoubleClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClickTime = -1;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // A clock that started over (a new process, or a test) is not a repeat.
        if (sLastClickTime >= 0 && now >= sLastClickTime && now - sLastClickTime < MIN_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
