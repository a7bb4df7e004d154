/*
 * A modal progress dialog that shows a looping frame animation and an optional message. The
 * constructor inflates the layout and finds the image and text views. show and dismiss start and
 * stop the animation together with the dialog itself.
 */
package com.renvavia.yykf.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvavia.yykf.R;

public class LoadingDialog extends Dialog {
    private AnimationDrawable mCircleAnimation;
    private TextView mTextTv;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseDialog);

        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // setContentView must come before the findViewById calls, which look up views in this
        // layout.
        setContentView(R.layout.dialog_loading);
        
        ImageView mCircleIv = findViewById(R.id.img);
        mTextTv = findViewById(R.id.content_tv);

        mCircleIv.setImageResource(R.drawable.anim_loading);
        // The cast requires R.drawable.anim_loading to be a frame animation; the drawable is kept
        // so that show and dismiss can drive it.
        mCircleAnimation = (AnimationDrawable) mCircleIv.getDrawable();
    }

    /**
     * Resolves the string resource id and passes the text on to setMessage(String).
     */
    public void setMessage(int messageId) {
        setMessage(getContext().getString(messageId));
    }

    public void setMessage(String message) {
        mTextTv.setText(message);
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show, so the animation begins once the dialog window is showing.
        mCircleAnimation.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mCircleAnimation.stop();
    }
}
