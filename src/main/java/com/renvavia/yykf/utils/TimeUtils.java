package com.renvavia.yykf.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting. Times are milliseconds since the epoch, shown in the device's zone.
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** yyyy-MM-dd HH:mm */
    public static final SimpleDateFormat DEFAULT_SDF4 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /** yyyy-MM-dd */
    public static final SimpleDateFormat DEFAULT_SDF5 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * The current time as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurTimeString() {
        return getTime(getCurTimeMills(), DEFAULT_PATTERN);
    }

    public static long date2Milliseconds(Date date) {
        return date.getTime();
    }

    /**
     * Milliseconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String milliseconds2String(long millis) {
        return getTime(millis, DEFAULT_PATTERN);
    }

    public static String milliseconds2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String getTime(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * A count of seconds as a clock: mm:ss under an hour, HH:mm:ss from an hour on (89 -> 01:29).
     */
    public static String formatTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
