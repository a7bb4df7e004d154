package com.renvavia.yykf.widget;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text section by section, e.g.
 * {@code SpanUtil.create().addSection(text).setForeColor(red, 3, text.length()).showIn(tv)}.
 */
public class SpanUtil {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /** Start of the last added section; span indices are relative to it. */
    private int mSectionStart;

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(CharSequence text) {
        mSectionStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /** Colours the characters start (inclusive) to end (exclusive) of the last section. */
    public SpanUtil setForeColor(int color, int start, int end) {
        mBuilder.setSpan(new ForegroundColorSpan(color), mSectionStart + start, mSectionStart + end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(mBuilder);
    }
}
