/* Stand-in for BGABadgeView: a small working replacement written for this project from its call sites. */
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/** Keeps a view's badge (text, a dot, or none) and draws it at the view's top right corner. */
class BadgeHelper {
    private final View mView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private boolean mShow;
    private String mText;

    BadgeHelper(View view) {
        mView = view;
        mDensity = view.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, view.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    void showText(String text) {
        mText = text;
        mShow = true;
        mView.invalidate();
    }

    void showCirclePoint() {
        mText = null;
        mShow = true;
        mView.invalidate();
    }

    void hide() {
        mShow = false;
        mView.invalidate();
    }

    String getText() {
        return mShow ? mText : null;
    }

    void draw(Canvas canvas) {
        if (!mShow) {
            return;
        }
        float right = mView.getWidth() + mView.getScrollX();
        float top = mView.getScrollY();
        // Badge color is always red with white 10sp text here, and the view's XML attributes are
        // never read, whereas the real BGABadgeView takes these from its badge attributes.
        mPaint.setColor(Color.RED);
        if (mText == null || mText.isEmpty()) {
            float radius = 4 * mDensity;
            canvas.drawCircle(right - radius, top + radius, radius, mPaint);
            return;
        }
        float height = mPaint.getTextSize() + 4 * mDensity;
        float width = Math.max(height, mPaint.measureText(mText) + 8 * mDensity);
        RectF rect = new RectF(right - width, top, right, top + height);
        canvas.drawRoundRect(rect, height / 2, height / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        canvas.drawText(mText, rect.centerX(), rect.centerY() - (metrics.ascent + metrics.descent) / 2, mPaint);
    }
}
