/*
 * Draws a row of equal filled circles, one per page, and repaints it when the indicator reports a
 * selected page. setCircleCount and setCircleSpacing change the row's width, so they go through
 * notifyDataSetChanged to remeasure and redraw, while the colour setters and onPageSelected only
 * redraw. onMeasure and onDraw both take their sizes from rowWidth, and the radius is fixed at
 * construction from the display density.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page indicator for a MagicIndicator: one filled circle per page in a centred row, the current
 * page's circle in the circle colour and the others in the normal colour.
 */
public class FillCircleNavigator extends View implements IPagerNavigator {
    private static final float RADIUS_DP = 3f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private int mCircleCount;
    private int mCircleColor = Color.DKGRAY;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mCircleSpacing;
    private int mCurrentIndex;

    public FillCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // A 3dp radius in pixels, e.g. 6px at density 2.0; it cannot change after construction.
        mRadius = Math.round(RADIUS_DP * density);
        mCircleSpacing = Math.round(8 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        // Keeps the highlighted index inside the new range: if the count shrinks past it, the
        // first circle becomes current.
        if (mCurrentIndex >= circleCount) {
            mCurrentIndex = 0;
        }
        notifyDataSetChanged();
    }

    /** Colour of the current page's circle. */
    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    /** Colour of the other circles. */
    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    /** Gap in px between two circles. */
    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        notifyDataSetChanged();
    }

    private int rowWidth() {
        // All the diameters plus the gaps between them, e.g. 4 circles of radius 6px with 16px
        // gaps: 4*12 + 3*16 = 96px. A count of zero or less gives 0.
        return mCircleCount <= 0 ? 0 : mCircleCount * 2 * mRadius + (mCircleCount - 1) * mCircleSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = rowWidth() + getPaddingLeft() + getPaddingRight();
        int height = 2 * mRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centre of the first circle: the row is centred in the content area, then shifted right
        // by one radius.
        float x = getPaddingLeft() + (contentWidth - rowWidth()) / 2f + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            mPaint.setColor(i == mCurrentIndex ? mCircleColor : mNormalCircleColor);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mCircleSpacing;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored as given; a value outside 0..count-1 leaves no circle
        // highlighted.
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
