package com.renvavia.yykf.utils;

public class StringUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * True for null or "" (callers trim first when blanks should count as empty).
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Chinese numeral for 0..99, e.g. 6 -> 六, 10 -> 十, 12 -> 十二, 20 -> 二十, 35 -> 三十五.
     * Other values are returned as Arabic digits.
     */
    public static String getChineseNum(int num) {
        if (num < 0 || num > 99) {
            return String.valueOf(num);
        }
        if (num < 10) {
            return DIGITS[num];
        }
        int tens = num / 10;
        int units = num % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (units == 0 ? "" : DIGITS[units]);
    }
}
