package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The edit box of the phone, code and prescription fields. Its callers only read its text, so it
 * is a plain (AppCompat) EditText under the project's own name.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
