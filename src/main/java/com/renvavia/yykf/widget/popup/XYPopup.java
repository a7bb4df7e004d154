/*
 * Shows a centered modal dialog with a title and HTML content rendered by RichText; the user
 * closes it with its close image. Back presses and outside taps are disabled, the background is
 * not aligned, and show and dismiss animations are turned off. Callers set the texts with
 * setTitleText and setContentText.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavia.yykf.R;
import com.zzhoujay.richtext.RichText;

import razerdp.basepopup.BasePopupWindow;

public class XYPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView content_tv;
    private TextView title_tv;

    public void setTitleText(String txt){
        title_tv.setText(txt);
    }
    public void setContentText(String txt){
        // The string is parsed as HTML and rendered into the content view, so tags are interpreted
        // rather than shown as text.
        RichText.fromHtml(txt).into(content_tv);
    }

    public XYPopup(Activity context) {
        super(context);
        setBackPressEnable(false);
        setAlignBackground(false);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);

        title_tv = (TextView) findViewById(R.id.title_tv);
        content_tv = (TextView) findViewById(R.id.content_tv);
        ImageView close_img = (ImageView) findViewById(R.id.close_img);
        setViewClickListener(this,close_img);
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
        return createPopupById(R.layout.popup_xy);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismissWithOutAnimate();
                break;
        }
    }
}
