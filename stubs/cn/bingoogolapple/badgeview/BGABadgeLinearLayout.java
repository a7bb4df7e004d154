/* Stand-in for BGABadgeView: a small working replacement written for this project from its call sites. */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that can show a text badge or a dot at its top right corner. */
public class BGABadgeLinearLayout extends LinearLayout {
    private final BadgeHelper mBadge = new BadgeHelper(this);

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mBadge.draw(canvas);
    }
}
