/*
 * Draws a horizontal track with three coloured segments laid one after another on it. Each segment
 * is scaled from its own progress value against a shared maximum. setProgress clamps the three
 * values into [0, max] and invalidates. onDraw then rebuilds all four rectangles from the current
 * size and padding, paints the track, paints the first segment with rounded ends, and paints the
 * other two as plain rectangles on top. Only the bar height comes from XML; the colours come from
 * fixed resources.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.renvavia.yykf.R;

public class PercentProgressBar extends View {

    /**
     * Progress value.
     */
    private float mMax = 100f;
    private float mProgress = 0;
    private float mProgress2 = 0;
    private float mProgress3 = 0;

    /**
     * These initializers call getResources, which works because field initializers run after the
     * super constructor has stored the context.
     */
    private int mReachedBarColor = getResources().getColor(R.color.green_45);
    private int mReachedBarColor2 = getResources().getColor(R.color.violet_7E);
    private int mReachedBarColor3 = getResources().getColor(R.color.orange);

    private int mUnreachedBarColor = getResources().getColor(R.color.blue_7BB);
    private int mTextColor;

    /**
     * Sub unit of progress value.
     */

    private String mSuffix = "%";

    private String mPrefix = "";

    /**
     * Height of progressbar.
     */

    private float mBarHeight;

    /**
     * Should draw text or not at the end of progressbar.
     */

    private boolean mTextVisibility;


    /**
     * Paint for drawing the bars.
     */
    private Paint mPaint;

    /**
     * RectF for drawing reached bars and unreached bar.
     */
    private RectF mUnreachedRectF = new RectF(0, 0, 0, 0);
    private RectF mReachedRectF = new RectF(0, 0, 0, 0);
    private RectF mReachedRectF2 = new RectF(0, 0, 0, 0);
    private RectF mReachedRectF3 = new RectF(0, 0, 0, 0);

    public PercentProgressBar(Context context) {
        this(context, null);
    }

    public PercentProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initPainters();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentProgressBar);
        // Index 0 of the styleable is the bar height, which defaults to 2dp converted to pixels.
        mBarHeight = typedArray.getDimension(0, dp2px(2));
        typedArray.recycle();
    }

    private void initPainters() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangles are rebuilt on every draw, so a change in size or padding shows up
        // without any extra call.
        calculateDrawRectFWithoutProgressText();

        //draw unreached bar
        mPaint.setColor(mUnreachedBarColor);
        // A corner radius of half the bar height makes the track ends fully round.
        canvas.drawRoundRect(mUnreachedRectF, mBarHeight / 2, mBarHeight / 2, mPaint);

        //draw reached bar
        mPaint.setColor(mReachedBarColor);
        // Drawing order sets the stacking: the first segment covers the track, and the second and
        // third segments, drawn later, cover whatever they overlap.
        canvas.drawRoundRect(mReachedRectF, mBarHeight / 2, mBarHeight / 2, mPaint);

        //draw reached bar
        mPaint.setColor(mReachedBarColor2);
        canvas.drawRect(mReachedRectF2, mPaint);

        //draw reached bar
        mPaint.setColor(mReachedBarColor3);
        canvas.drawRect(mReachedRectF3, mPaint);

    }

    /**
     * Calculate the reached and unreached bar area rect.
     */
    private void calculateDrawRectFWithoutProgressText() {

        //计算绿色进度条

        mReachedRectF.left = getPaddingLeft();
        mReachedRectF.top = getHeight() / 2.0f - mBarHeight / 2.0f;
        // Example: with a width of 300, padding of 10 on each side, a max of 100 and progress 40,
        // the usable width is 280, or 2.8 px per unit. The right edge is then 112 + 10 = 122.
        mReachedRectF.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress() + getPaddingLeft();
        mReachedRectF.bottom = getHeight() / 2.0f + mBarHeight / 2.0f;

        //计算紫色进度条

        mReachedRectF2.left = getPaddingLeft() + mReachedRectF.right -10;
        mReachedRectF2.top = getHeight() / 2.0f - mBarHeight / 2.0f;
        // The right edge is this segment's own scaled length plus the left padding plus the first
        // segment's right edge. Example: progress2 of 20 gives 56 + 10 + 122 = 188.
        mReachedRectF2.right = ((getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress2() + getPaddingLeft()) + mReachedRectF.right;
        mReachedRectF2.bottom = getHeight() / 2.0f + mBarHeight / 2.0f;

        //计算橙色进度条

        mReachedRectF3.left = getPaddingLeft() + mReachedRectF2.right-10;
        mReachedRectF3.top = getHeight() / 2.0f - mBarHeight / 2.0f;
        // Built the same way on top of the second segment's right edge, so the three lengths
        // accumulate from left to right.
        mReachedRectF3.right = ((getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f) * getProgress3() + getPaddingLeft()) + mReachedRectF2.right;
        mReachedRectF3.bottom = getHeight() / 2.0f + mBarHeight / 2.0f;


        // The track always spans the whole padded width, whatever the progress values are.
        mUnreachedRectF.left = getPaddingLeft();
        mUnreachedRectF.top = getHeight() / 2.0f + -mBarHeight / 2.0f;
        mUnreachedRectF.right = getWidth() - getPaddingRight();
        mUnreachedRectF.bottom = getHeight() / 2.0f + mBarHeight / 2.0f;
    }

    public float getMax() {
        return mMax;
    }

    public float getProgress() {
        return mProgress;
    }

    public float getProgress2() {
        return mProgress2;
    }

    public float getProgress3() {
        return mProgress3;
    }

    /**
     * Values already stored are not clamped again against the new max; only later setProgress
     * calls are.
     */
    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(float progress, float progress2, float progress3) {

            // Each value is clamped on its own, so the three together may exceed max. For example,
            // 60, 60 and 60 with a max of 100 all stay 60.
            mProgress=checkProgress(progress);
            mProgress2=checkProgress(progress2);
            mProgress3=checkProgress(progress3);

        invalidate();
    }

    /**
     * Example: with a max of 100, -5 becomes 0 and 150 becomes 100.
     */
    private float checkProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > mMax) {
            progress = mMax;
        }
        return progress;
    }


    private int dp2px(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 2dp at density 1.75
        // gives 3.5 + 0.5, which truncates to 4.
        return (int) (dp * scale + 0.5f);
    }
}
