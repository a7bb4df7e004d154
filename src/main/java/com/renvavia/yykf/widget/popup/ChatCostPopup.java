/*
 * Centered confirm dialog with a title, a message, an OK button, a cancel button and a close icon,
 * shown and hidden without animation. The caller fills the texts and supplies the OK click
 * handler. Cancel and close dismiss the dialog. Back press and outside touches are both disabled.
 * The popup never dismisses itself on OK, so the supplied listener has to do that if needed.
 */
package com.renvavia.yykf.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavia.yykf.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatCostPopup extends BasePopupWindow implements View.OnClickListener{

    private TextView ok;
    private TextView cancel;
    private TextView title_tv;
    private int chatType;
    private LinearLayout no_money_hint_ll;
    private TextView content_tv;

    public ChatCostPopup(Activity context) {
        super(context);
        // Back press is off and outside touches are intercepted without dismissing, so the user
        // has to press one of the buttons.
        setBackPressEnable(false);
        setAlignBackground(true);
        setAllowInterceptTouchEvent(true);
        setAllowDismissWhenTouchOutside(false);
        setPopupGravity(Gravity.CENTER);
        no_money_hint_ll = findViewById(R.id.no_money_hint_ll);
        ok = findViewById(R.id.delete_tv);
        cancel = findViewById(R.id.cancel_tv);
        title_tv = findViewById(R.id.title_tv);
        content_tv = findViewById(R.id.content_tv);
        ImageView close = findViewById(R.id.close_img);
        setViewClickListener(this, cancel);
        setViewClickListener(this, close);
    }

    public void setType(int type){
        this.chatType = type;
    }

    /**
     * Replaces any listener on the OK view. This popup attaches none of its own to it.
     */
    public void setOkOnListener(View.OnClickListener listener){
        ok.setOnClickListener(listener);
    }

    public void setOkText(String okMsg){
        ok.setText(okMsg);
    }

    public void setContent(String message){
        content_tv.setText(message);
    }


    public void setCancleText(String cancleMsg){
        cancel.setText(cancleMsg);
    }


    public void setTitleText(String titleMsg){
        title_tv.setText(titleMsg);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_chat_cost);
    }

    @Override
    public void onClick(View v) {
        // Cancel and the close icon both close the dialog at once without running any dismiss
        // animation.
        switch (v.getId()){
            case R.id.cancel_tv:
                dismissWithOutAnimate();
                break;
            case R.id.close_img:
                dismissWithOutAnimate();
                break;
        }
    }

    /**
     * Returning null for both animations means no animation is created for show or dismiss.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }
}
