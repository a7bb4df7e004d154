/* Stand-in for BasePopup (razerdp): a small working replacement written for this project from its call sites. */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup backed by android.widget.PopupWindow. The window covers its host window: a dimming
 * mask (tap it to dismiss, if allowed) with the content on top, placed by the popup gravity, or
 * below an anchor view (above it when there is no room and auto locate is on), or at a fixed
 * offset. The content comes from onCreateContentView, called in the constructor.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final View mMask;
    private final FrameLayout mDecor;
    private final PopupWindow mPopupWindow;

    private int mGravity = Gravity.CENTER;
    private boolean mBackPressEnable = true;
    private boolean mOutSideDismiss = true;
    private boolean mAlignBackground;
    private boolean mAutoLocate;
    private View mAnchor;
    private int[] mOffset;
    private boolean mAnimatingOut;
    private boolean mDismissing;
    private OnDismissListener mOnDismissListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mMask = new View(context);
        mMask.setBackgroundColor(0x88000000);
        mMask.setOnClickListener(v -> {
            if (mOutSideDismiss) {
                dismiss();
            }
        });
        mDecor = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                placeContent();
            }
        };
        mDecor.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        mDecor.addView(mContentView, params instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) params
                : new FrameLayout.LayoutParams(params == null ? new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params));
        mPopupWindow = new PopupWindow(mDecor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // The back key dismisses through here; it is ignored unless back press is enabled.
                if (mDismissing || mBackPressEnable) {
                    super.dismiss();
                }
            }
        };
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setOnDismissListener(() -> {
            mAnimatingOut = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    /** Slides by the given fractions of the content's own height. */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    // ---- settings ----

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        mBackPressEnable = enable;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismiss) {
        mOutSideDismiss = dismiss;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        return setAllowDismissWhenTouchOutside(dismiss);
    }

    /** Touches outside the content always stay with the popup (the mask takes them). */
    public BasePopupWindow setAllowInterceptTouchEvent(boolean allow) {
        return this;
    }

    /** With an anchor, the mask starts below the anchor so the anchor stays undimmed. */
    public BasePopupWindow setAlignBackground(boolean align) {
        mAlignBackground = align;
        return this;
    }

    public BasePopupWindow setAutoLocatePopup(boolean autoLocate) {
        mAutoLocate = autoLocate;
        return this;
    }

    /** A drawable resource for the mask; 0 leaves the mask transparent. */
    public BasePopupWindow setBackground(int drawableResId) {
        if (drawableResId == 0) {
            mMask.setBackground(null);
        } else {
            mMask.setBackgroundResource(drawableResId);
        }
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mMask.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        mContentView.getLayoutParams().width = width;
        mContentView.requestLayout();
        return this;
    }

    public BasePopupWindow setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    // ---- showing ----

    public void showPopupWindow() {
        mAnchor = null;
        mOffset = null;
        show(hostView());
    }

    public void showPopupWindow(View anchor) {
        mAnchor = anchor;
        mOffset = null;
        show(anchor);
    }

    public void showPopupWindow(int x, int y) {
        mAnchor = null;
        mOffset = new int[]{x, y};
        show(hostView());
    }

    private View hostView() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((Activity) context).getWindow().getDecorView();
    }

    private void show(final View parent) {
        if (isShowing()) {
            return;
        }
        if (parent.getWindowToken() == null) {
            // Not attached yet (e.g. called from onCreate): show once the host is attached.
            parent.post(() -> show(parent));
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = mAnchor == null && mOffset == null ? mGravity : Gravity.TOP | Gravity.START;
        mContentView.setLayoutParams(lp);
        mAnimatingOut = false;
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    /** Moves content (and mask, when aligned) below or above the anchor, or to the fixed offset. */
    private void placeContent() {
        float x = 0;
        float y = 0;
        float maskY = 0;
        if (mOffset != null) {
            x = mOffset[0];
            y = mOffset[1];
        } else if (mAnchor != null) {
            int[] anchor = new int[2];
            int[] decor = new int[2];
            mAnchor.getLocationOnScreen(anchor);
            mDecor.getLocationOnScreen(decor);
            int anchorTop = anchor[1] - decor[1];
            int below = anchorTop + mAnchor.getHeight();
            boolean fits = below + mContentView.getHeight() <= mDecor.getHeight();
            if (!fits && mAutoLocate && anchorTop >= mContentView.getHeight()) {
                y = anchorTop - mContentView.getHeight();
            } else {
                y = below;
                maskY = mAlignBackground ? below : 0;
            }
            if (mContentView.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                x = anchor[0] - decor[0];
            }
        }
        mContentView.setTranslationX(x);
        mContentView.setTranslationY(y);
        mMask.setTranslationY(maskY);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Plays the dismiss animation, if any, then closes. */
    public void dismiss() {
        if (!isShowing() || mAnimatingOut) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            dismissWithOutAnimate();
            return;
        }
        mAnimatingOut = true;
        mContentView.startAnimation(animation);
        mContentView.postDelayed(this::dismissWithOutAnimate, animation.getDuration());
    }

    public void dismissWithOutAnimate() {
        mDismissing = true;
        mPopupWindow.dismiss();
        mDismissing = false;
    }

    /** Told after the popup has closed, however it was closed. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }
}
