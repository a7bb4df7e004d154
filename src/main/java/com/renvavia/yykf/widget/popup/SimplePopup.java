/*
 * A generic centered confirmation dialog built from the bank-card delete layout; the caller sets
 * the title, the button texts and the confirm action. Its own onClick only closes the dialog, from
 * the cancel text or the close image. The confirm view, looked up as delete_tv, has no handler
 * until setOkOnListener supplies one.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavia.yykf.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 通用popup
 */
public class SimplePopup extends BasePopupWindow implements View.OnClickListener {
    private TextView cancel;
    private TextView ok;
    private TextView title_tv;

    /**
     * The caller's listener is the only click handler on the confirm view, so closing the dialog
     * after confirming is up to that listener.
     */
    public void setOkOnListener(View.OnClickListener listener) {
        ok.setOnClickListener(listener);
    }

    public void setOkText(String txt) {
        ok.setText(txt);
    }

    public void setCancleText(String txt) {
        cancel.setText(txt);
    }

    public void setTitleText(String txt) {
        title_tv.setText(txt);
    }

    public SimplePopup(Activity context) {
        super(context);
        // Back presses and outside taps are disabled, so only cancel, the close image or the
        // caller's code closes it.
        setBackPressEnable(false);
        setAlignBackground(true);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);

        ok = (TextView) findViewById(R.id.delete_tv);
        cancel = (TextView) findViewById(R.id.cancel_tv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        ImageView close = (ImageView) findViewById(R.id.close_img);
        setViewClickListener(this, cancel);
        setViewClickListener(this, close);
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
        return createPopupById(R.layout.popup_bank_card_delete);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
            case R.id.close_img:
                dismissWithOutAnimate();
                break;
        }
    }

}
