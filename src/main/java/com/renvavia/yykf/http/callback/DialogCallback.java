package com.renvavia.yykf.http.callback;

import android.content.Context;

import com.lzy.okgo.request.base.Request;
import com.renvavia.yykf.widget.LoadingDialog;

/** A JsonCallback that shows a LoadingDialog from the start of the request until it finishes. */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private final LoadingDialog dialog;

    public DialogCallback(Context context) {
        dialog = new LoadingDialog(context);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
