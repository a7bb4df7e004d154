/*
 * Binds the password dialog's amount label and input view, found under its window's decor view,
 * and wires the close icon to the dialog's no-argument onViewClicked through a debounced listener.
 * unbind clears both fields and the close icon's listener, and throws if it is called a second
 * time.
 */
package com.renvavia.yykf.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.PayPsdInputView;

public class InputPasswordDialog_ViewBinding implements Unbinder {
  private InputPasswordDialog target;

  private View closeIvView;

  @UiThread
  public InputPasswordDialog_ViewBinding(InputPasswordDialog target) {
    // A Dialog is not a View, so its window's decor view is the search root; getWindow() must
    // already return a window here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPasswordDialog_ViewBinding(final InputPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.input_pwd_pay_money_tv, "field 'mPayMoneyTv'", TextView.class);
    target.mInputPwdEt = Utils.findRequiredViewAsType(source, R.id.input_pwd_et, "field 'mInputPwdEt'", PayPsdInputView.class);
    // The close icon has no field in the dialog, only a handler, so this private reference is the
    // only one unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.input_pwd_close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPasswordDialog target = this.target;
    // A second unbind throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayMoneyTv = null;
    target.mInputPwdEt = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
