/* Stand-in for BGABadgeView: a small working replacement written for this project from its call sites. */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that can show a text badge at its top right corner. */
public class BGABadgeTextView extends TextView {
    private final BadgeHelper mBadge = new BadgeHelper(this);

    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTextBadge(String text) {
        mBadge.showText(text);
    }

    public void hiddenBadge() {
        mBadge.hide();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBadge.draw(canvas);
    }
}
