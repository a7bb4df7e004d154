/*
 * Turns an EditText into a fixed row of six cells. init caps input at six characters and hides the
 * native background and cursor, and onMeasure sizes the row. onDraw paints the borders plus one
 * dot per entered character and never draws the text itself. Each text change redraws, and any
 * change that leaves six characters hands the whole string to the listener set through
 * setonPasswordListener.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * Pay password box: a row of square cells, one per digit, with a dot in each filled cell instead
 * of the text. When all digits are in, the listener gets the password.
 */
public class PayPsdInputView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private onPasswordListener mListener;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(Math.max(1f, density));
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#333333"));
        // With the length filter the text never passes six, so the completion check in
        // onTextChanged fires on changes that leave exactly six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setBackground(null);
        // With the cursor hidden and long press off, the drawn dots are the only sign of input.
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setonPasswordListener(onPasswordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unless the width is fixed, make every cell square.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // The height times six gives square cells, e.g. a view 48px tall measures 288px wide.
            // An AT_MOST limit can narrow this, which leaves the cells narrower than they are
            // tall.
            int width = getMeasuredHeight() * PASSWORD_LENGTH;
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the outline by half the stroke width keeps the whole border line inside the
        // view, so it is not half clipped at the edges.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        float cell = width / PASSWORD_LENGTH;
        mRect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(mRect, 2 * half, 2 * half, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mBorderPaint);
        }
        int filled = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller cell side, e.g. 48px cells give 6px dots.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < filled; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2, radius, mDotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mListener is still null while the super constructor sets the initial text.
        if (mListener != null && text.length() == PASSWORD_LENGTH) {
            mListener.inputFinished(text.toString());
        }
        invalidate();
    }

    public interface onPasswordListener {
        void inputFinished(String inputPsd);
    }
}
