package com.renvavia.yykf.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit that would leave more than the given number of digits after the decimal point,
 * e.g. with 2, "12.34" can be typed but not "12.345".
 */
public class PointLengthFilter implements InputFilter {
    private final int mDecimalDigits;

    public PointLengthFilter(int decimalDigits) {
        mDecimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > mDecimalDigits) {
            // Keep the old text.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
