/*
 * FloatWindowManager adds this view with its LayoutParams, and the view keeps that same object.
 * Every drag writes the new x and y into it and pushes it with updateViewLayout, so the manager's
 * next show reuses the dragged position. Touch handling runs through trackTouch from both
 * onInterceptTouchEvent and onTouchEvent, which share the down position and the mDragging flag.
 * The close button reports onClose, a tap elsewhere reports onClick, and through addContentView
 * the container holds at most one content view.
 */
package com.renvavia.yykf.float_view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The floating window's view: a content view (the call's video) with a close button in the top
 * right corner. Dragging moves the window; a tap without dragging reports onClick.
 */
public class FloatWindowView extends FrameLayout implements IFloatView {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams;
    /**
     * This is the distance in pixels the finger may move before a touch counts as a drag rather
     * than a tap.
     */
    private final int mTouchSlop;
    private final FrameLayout mContentContainer;
    private View mContentView;
    private FloatViewListener mListener;

    /**
     * These hold the finger's screen position and the window's position at ACTION_DOWN. Each move
     * sets the window to the start position plus the whole offset since the down, so int rounding
     * never accumulates across moves.
     */
    private float mDownRawX;
    private float mDownRawY;
    private int mDownX;
    private int mDownY;
    private boolean mDragging;

    public FloatWindowView(Context context, WindowManager windowManager, WindowManager.LayoutParams params) {
        super(context);
        mWindowManager = windowManager;
        mParams = params;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.BLACK);

        mContentContainer = new FrameLayout(context);
        // The container is added before the close button, so the button draws on top of the
        // content in this FrameLayout.
        addView(mContentContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        closeView.setGravity(Gravity.CENTER);
        // 28dp is converted to pixels by screen density, for example 84 px at density 3.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        addView(closeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });
    }

    @Override
    public void setFloatViewListener(FloatViewListener listener) {
        mListener = listener;
    }

    /** Shows the view in the window; it is kept until another one is added. */
    public void addContentView(View view) {
        // Removing the current view first keeps the container at one child. It also lets the same
        // view be passed again, which addView would otherwise reject because the view already has
        // a parent.
        removeContentView();
        mContentView = view;
        mContentContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the content view out of the window; getContentView still returns it. */
    public void removeContentView() {
        if (mContentView != null) {
            mContentContainer.removeView(mContentView);
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * trackTouch always returns true, so this returns mDragging. A child keeps the gesture until
     * the slop is crossed; it then receives ACTION_CANCEL, and the rest of the gesture goes to
     * onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag that starts on a child still moves the window.
        return trackTouch(ev) && mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here when no child took the
        // ACTION_DOWN.
        trackTouch(event);
        // Only an ACTION_UP that never crossed the slop counts as a tap. A drag ends without
        // calling onClick.
        if (event.getAction() == MotionEvent.ACTION_UP && !mDragging) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener and accessibility handling before the
        // listener's onClick.
        super.performClick();
        if (mListener != null) {
            mListener.onClick();
        }
        return true;
    }

    /** Follows the finger once it has moved past the touch slop. Always true. */
    private boolean trackTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = mParams.x;
                mDownY = mParams.y;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Example: with a slop of 24 px, a finger at dx 15 and dy 20 is 25 px away, so
                // dragging starts. Once set, mDragging stays true until the next ACTION_DOWN.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                // updateViewLayout throws for a view the WindowManager does not hold, so moves are
                // skipped once the window has been removed.
                if (mDragging && isAttachedToWindow()) {
                    // Example: the window is at x 900 on the down and the finger moves 120 px
                    // left, so x becomes 780.
                    mParams.x = mDownX + (int) dx;
                    mParams.y = mDownY + (int) dy;
                    mWindowManager.updateViewLayout(this, mParams);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
