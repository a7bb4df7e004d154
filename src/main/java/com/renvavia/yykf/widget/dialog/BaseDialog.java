package com.renvavia.yykf.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.renvavia.yykf.R;

/**
 * Frameless dialog (R.style.BaseDialog) showing the layout of getLayoutId(). The content is set
 * in the constructor, so subclasses can bind their views right after super(context).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();
}
