/*
 * Draws the text over one GradientDrawable it owns, set up once as a light-grey rounded rectangle.
 * RenderProxy, as an inner class, recolours that same drawable in place.
 */
package com.renvavia.yykf.widget.sharpview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView on a solid rounded background. The background colour is changed through
 * getRenderProxy().setBackgroundColor(color).
 */
public class SharpTextView extends AppCompatTextView {
    private static final float RADIUS_DP = 4f;

    private final GradientDrawable mBackground = new GradientDrawable();
    /**
     * There is one proxy per view, handed out by getRenderProxy.
     */
    private final RenderProxy mRenderProxy = new RenderProxy();

    public SharpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBackground.setShape(GradientDrawable.RECTANGLE);
        // The 4dp radius becomes pixels through the density, e.g. 4 × 2.0 = 8px at density 2.
        mBackground.setCornerRadius(RADIUS_DP * context.getResources().getDisplayMetrics().density);
        mBackground.setColor(Color.parseColor("#EEEEEE"));
        setBackground(mBackground);
    }

    public RenderProxy getRenderProxy() {
        return mRenderProxy;
    }

    /** Changes the look of the background shape. */
    public class RenderProxy {
        public void setBackgroundColor(int color) {
            mBackground.setColor(color);
            // Asks for a redraw so the new colour shows.
            invalidate();
        }
    }
}
