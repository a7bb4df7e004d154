/*
 * Shows a two-option popup, placed with bottom gravity and automatic location, that reports which
 * of its two text rows was tapped. The caller sets the row texts with setItemFirst and
 * setItemSecond and registers a PopupSelectListener. A tap on either row reports 1 or 2, then
 * closes the popup without its dismiss animation. Back press and outside touches also close it.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.utils.Util;

import razerdp.basepopup.BasePopupWindow;

public class BindPhonePopup extends BasePopupWindow implements View.OnClickListener{

    private PopupSelectListener mPopupSelectListener;
    private TextView tv;
    private TextView tv2;

    /**
     * The row lookups right after super(context) rely on the base class having already built the
     * view from onCreateContentView. Each row is wired to this class's onClick.
     */
    public BindPhonePopup(Activity context) {
        super(context);
        setBackPressEnable(true);
        setOutSideDismiss(true);
        setAlignBackground(true);
        setBackground(0);
        setAutoLocatePopup(true);
        setPopupGravity(Gravity.BOTTOM);
        tv = findViewById(R.id.bind_tv);
        tv2 = findViewById(R.id.bind_tv2);
        setViewClickListener(this, tv);
        setViewClickListener(this, tv2);
    }


    public void setSelectListener(PopupSelectListener listener){
        mPopupSelectListener = listener;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the content from 350dp above its resting place down to 0 in 450 ms. Tension 1
        // lets it pass the end slightly before settling.
        TranslateAnimation showAnimation = new TranslateAnimation(0,0,-Util.dipToPx(getContext(),350),0);
        showAnimation.setDuration(450);
        OvershootInterpolator interpolator = new OvershootInterpolator(1);
        showAnimation.setInterpolator(interpolator);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverses the show motion by moving up 350dp. Tension -4 makes the curve dip to about
        // -0.05 near t≈0.11, so the view nudges down before rising. Row taps skip this animation
        // because onClick uses dismissWithOutAnimate.
        TranslateAnimation animation = new TranslateAnimation(0,0, 0,-Util.dipToPx(getContext(),350));
        animation.setDuration(450);
        OvershootInterpolator interpolator = new OvershootInterpolator(-4);
        animation.setInterpolator(interpolator);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bind_phone);
    }


    public void setItemFirst(String str){
        tv.setText(str);
    }

    public void setItemSecond(String str){
        tv2.setText(str);
    }


    @Override
    public void onClick(View v) {
        // The listener is optional. With none set, a tap still closes the popup but no choice is
        // reported.
        switch (v.getId()){
            case R.id.bind_tv:
                if(mPopupSelectListener != null){
                    mPopupSelectListener.selectListener(1);
                }
                dismissWithOutAnimate();
                break;
            case R.id.bind_tv2:
                if(mPopupSelectListener != null){
                    mPopupSelectListener.selectListener(2);
                }
                dismissWithOutAnimate();
                break;
        }
    }

    public interface PopupSelectListener {
        void selectListener(int pos);
    }
}
