package com.renvavia.yykf.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on BigDecimal. Amounts are kept at two decimals, rounded half up.
 */
public class BigDecimalUtils {
    private static final int MONEY_SCALE = 2;

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return a.add(b).setScale(MONEY_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Price times count, e.g. 12.50 x 3 = 37.50.
     */
    public static BigDecimal multiply4(BigDecimal price, int count) {
        return price.multiply(BigDecimal.valueOf(count)).setScale(MONEY_SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The bare number with two decimals and no grouping, e.g. 45.5 -> "45.50"; null gives "0.00".
     */
    public static String formatToNumber(BigDecimal value) {
        if (value == null) {
            return "0.00";
        }
        return value.setScale(MONEY_SCALE, RoundingMode.HALF_UP).toPlainString();
    }
}
