/*
 * Checks the phone number, time and money helpers with fixed inputs and exact expected strings.
 * Times are built in the default time zone, so formatting and the millisecond conversion agree.
 * Cart sums are compared with BigDecimal equality, which also compares scale.
 */
package com.renvavia.yykf.utils;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules that login, registration, the date screens and the cart rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void phoneCheck() {
        assertTrue(RegexUtils.isMobileExact("13812345678"));
        // This number has eleven digits but starts with 12, which the exact rule rejects. The next
        // two lines fail on length, with 10 and 12 digits.
        assertFalse(RegexUtils.isMobileExact("12812345678"));
        assertFalse(RegexUtils.isMobileExact("1381234567"));
        assertFalse(RegexUtils.isMobileExact("138123456789"));
        // The simple check only wants 11 digits starting with 1.
        assertTrue(RegexUtils.isMobileSimple("12812345678"));
        assertFalse(RegexUtils.isMobileSimple("23812345678"));
    }

    @Test
    public void timeFormats() {
        // Months count from zero, so the named constant is used. 08:07:09 tests the zero padding
        // of each field.
        Calendar calendar = new GregorianCalendar(2019, Calendar.MARCH, 5, 8, 7, 9);
        long millis = calendar.getTimeInMillis();

        assertEquals("2019-03-05", TimeUtils.getTime(millis, "yyyy-MM-dd"));
        assertEquals("2019年03月05日 08:07", TimeUtils.getTime(millis, "yyyy年MM月dd日 HH:mm"));
        assertEquals("2019-03-05 08:07:09", TimeUtils.milliseconds2String(millis));
        assertEquals("08:07", TimeUtils.getTime(calendar.getTime(), new SimpleDateFormat("HH:mm")));
        assertEquals(millis, TimeUtils.date2Milliseconds(calendar.getTime()));
        // The call timer counts seconds.
        assertEquals("01:29", TimeUtils.formatTime(89));
        // 89 s prints only minutes and seconds, while 3661 s = 1 h 1 min 1 s adds an hour field.
        assertEquals("01:01:01", TimeUtils.formatTime(3661));
    }

    @Test
    public void cartSums() {
        // 12.50 x 3 + 4.00 x 2
        BigDecimal total = BigDecimal.valueOf(0L);
        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply4(new BigDecimal("12.50"), 3));
        total = BigDecimalUtils.add(total, BigDecimalUtils.multiply4(new BigDecimal("4.00"), 2));

        // 37.50 + 8.00 = 45.50. Equality also checks scale, so the sum must keep two decimals
        // rather than become 45.5.
        assertEquals(new BigDecimal("45.50"), total);
        assertEquals("45.50", BigDecimalUtils.formatToNumber(total));
        // 0.125 rounds up to 0.13, and below, 1000 gains two decimals.
        assertEquals("0.13", BigDecimalUtils.formatToNumber(new BigDecimal("0.125")));
        assertEquals("1000.00", BigDecimalUtils.formatToNumber(BigDecimal.valueOf(1000)));
    }
}
