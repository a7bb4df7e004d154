/*
 * Shows a bottom-anchored bubble menu with two entries: one starts YYXJEditActivity and the other
 * starts FBWZActivity. The background is transparent, and a back press closes the menu. onClick
 * closes the popup first and then starts the chosen activity from the popup's context.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.FBWZActivity;
import com.renvavia.yykf.activity.YYXJEditActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 气泡提示框
 */
public class YYXJBubblePopup extends BasePopupWindow implements View.OnClickListener {
    private TextView bjfl_tv;
    private TextView fbwz_tv;

    public YYXJBubblePopup(Activity ctx) {
        super(ctx);
        setBackPressEnable(true);
        setBackgroundColor(Color.TRANSPARENT);
        setPopupGravity(Gravity.BOTTOM);

        bjfl_tv = (TextView) findViewById(R.id.bjfl_tv);
        fbwz_tv = (TextView) findViewById(R.id.fbwz_tv);

        setViewClickListener(this, bjfl_tv);
        setViewClickListener(this, fbwz_tv);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_yyxj_bubble);
    }

    @Override
    public void onClick(View view) {
        // Every click routed here dismisses the bubble before the switch, so it closes even when
        // the id matches neither case.
        dismissWithOutAnimate();
        switch (view.getId()) {
            case R.id.bjfl_tv:
                getContext().startActivity(new Intent(getContext(), YYXJEditActivity.class));
                break;
            case R.id.fbwz_tv:
                getContext().startActivity(new Intent(getContext(), FBWZActivity.class));
                break;
        }
    }
}
