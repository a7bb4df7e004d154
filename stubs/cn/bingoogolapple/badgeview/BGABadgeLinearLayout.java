/* Stand-in for BGABadgeView: a small working replacement written for this project from its call sites. */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that can show a text badge or a dot at its top right corner. */
public class BGABadgeLinearLayout extends LinearLayout {
    private final BadgeHelper mBadge = new BadgeHelper(this);

    public BGABadgeLinearLayout(Context context) {
        super(context);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showTextBadge(String text) {
        mBadge.showText(text);
    }

    public void showCirclePointBadge() {
        mBadge.showCirclePoint();
    }

    public void hiddenBadge() {
        mBadge.hide();
    }

    public boolean isShowBadge() {
        return mBadge.isShow();
    }

    /** The badge text, or null when hidden or showing a dot. */
    public String getBadgeText() {
        return mBadge.getText();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mBadge.draw(canvas);
    }
}
