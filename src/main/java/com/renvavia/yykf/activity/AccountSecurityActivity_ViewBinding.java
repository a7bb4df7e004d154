/*
 * Butter Knife binding for AccountSecurityActivity: it assigns the top bar field and attaches a
 * click listener to each of the four rows, all forwarding to onViewClicked, where the view id
 * picks the target screen. The row views are kept in fields only so unbind can detach their
 * listeners. findRequiredView fails with an exception if a row id is missing from the layout.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class AccountSecurityActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private AccountSecurityActivity target;

  private View passwordRlView;

  private View mobileRlView;

  private View changePayPwdRlView;

  private View forgetPayPwdRlView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.password_rl, "method 'onViewClicked'");
    passwordRlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_rl, "method 'onViewClicked'");
    mobileRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pay_pwd_rl, "method 'onViewClicked'");
    changePayPwdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pay_pwd_rl, "method 'onViewClicked'");
    forgetPayPwdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the field first and then detaches every listener, so the row views keep no reference to
   * the activity after unbinding.
   */
  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Calling unbind twice throws, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;

    passwordRlView.setOnClickListener(null);
    passwordRlView = null;
    mobileRlView.setOnClickListener(null);
    mobileRlView = null;
    changePayPwdRlView.setOnClickListener(null);
    changePayPwdRlView = null;
    forgetPayPwdRlView.setOnClickListener(null);
    forgetPayPwdRlView = null;

    super.unbind();
  }
}
