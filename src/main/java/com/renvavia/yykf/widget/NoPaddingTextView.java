/*
 * Text view that trims the blank space around its glyphs. It turns off font padding, measures its
 * own unconstrained height once while being built, and sets negative top and bottom padding equal
 * to that height minus the text size.
 */
package com.renvavia.yykf.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

public class NoPaddingTextView extends AppCompatTextView {

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.setIncludeFontPadding(false);
        int viewHeight = getViewHeight(this);
        int textSize = (int) getTextSize() + 1;
        int fontHeight = (int) (viewHeight - getTextSize());
        // 用负的上下内边距去掉字体的额外留白
        if((viewHeight % 2 ) == 0 && (textSize % 2) ==0){
            this.setPadding(0, -fontHeight, 0, -fontHeight);
        }else{
            this.setPadding(0, -fontHeight + 1, 0, -fontHeight + 1);
        }
    }

    /**
     * 获取View高度
     */
    private int getViewHeight(View view) {
        // UNSPECIFIED in both directions asks for the natural size, with no limit from a parent.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        /** 计算控件的高度 */
        view.measure(w, h);
        return view.getMeasuredHeight();
    }
}
