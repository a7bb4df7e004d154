/*
 * Connects an MHLoginActivity to the views in its layout. The constructor looks up each view by
 * resource id and stores it in the activity's field. It also attaches debouncing click listeners
 * that all forward to the activity's single onViewClicked method, and unbind reverses both steps.
 * The base binding runs first on construction and last on unbind, so its fields exist for as long
 * as this class's fields do. Binding must happen after the layout is inflated, and unbind may be
 * called only once because a second call throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class MHLoginActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields; once it is null, this binding counts as
   * already released.
   */
  private MHLoginActivity target;

  /**
   * Each ...ClickView field keeps the exact view a listener was attached to, so unbind can detach
   * it without another lookup.
   */
  private View codeTvClickView;

  private View accountLoginTvClickView;

  private View quickLoginTvClickView;

  private View loginBtnClickView;

  private View qqLoginImgClickView;

  private View wxLoginImgClickView;

  private View testBtnClickView;

  private View userRegisterTvClickView;

  private View findPasswordTvClickView;

  @UiThread
  public MHLoginActivity_ViewBinding(MHLoginActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; otherwise
    // the first required lookup below fails with an IllegalStateException from Butter Knife's
    // Utils.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHLoginActivity_ViewBinding(final MHLoginActivity target, View source) {
    // Binds the base activity's views before this class touches any of its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, if source lacks the id or the view is
    // not the requested class. A layout change therefore surfaces at bind time rather than as a
    // null later.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mPasswordLL = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'mPasswordLL'", LinearLayout.class);
    target.mCodeRl = Utils.findRequiredViewAsType(source, R.id.code_rl, "field 'mCodeRl'", RelativeLayout.class);
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast separately. That way the same View object gets the listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    codeTvClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks from any such listener until
    // the main thread has moved on, so a fast double tap on the login button yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here feeds this same handler, which has to tell them apart by the
        // id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'mWelcomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_login_tv, "field 'mAccountLoginTv' and method 'onViewClicked'");
    target.mAccountLoginTv = Utils.castView(view, R.id.account_login_tv, "field 'mAccountLoginTv'", TextView.class);
    accountLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_login_tv, "field 'mQuickLoginTv' and method 'onViewClicked'");
    target.mQuickLoginTv = Utils.castView(view, R.id.quick_login_tv, "field 'mQuickLoginTv'", TextView.class);
    quickLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccountEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_img, "field 'mQQLoginImg' and method 'onViewClicked'");
    target.mQQLoginImg = Utils.castView(view, R.id.qq_login_img, "field 'mQQLoginImg'", ImageView.class);
    qqLoginImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_img, "field 'mWxLoginImg' and method 'onViewClicked'");
    target.mWxLoginImg = Utils.castView(view, R.id.wx_login_img, "field 'mWxLoginImg'", ImageView.class);
    wxLoginImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test_btn, "field 'mTestBtn' and method 'onViewClicked'");
    target.mTestBtn = Utils.castView(view, R.id.test_btn, "field 'mTestBtn'", Button.class);
    testBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_register_tv and find_password_tv get a listener but no activity field, so unbind only
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.user_register_tv, "method 'onViewClicked'");
    userRegisterTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_tv, "method 'onViewClicked'");
    findPasswordTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before any other work means a repeated unbind
    // fails at the check instead of clearing everything twice.
    MHLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the inflated views; from here on
    // the activity sees null in each of them.
    target.mTopActionBar = null;
    target.mPasswordLL = null;
    target.mCodeRl = null;
    target.mCodeTv = null;
    target.mWelcomeTv = null;
    target.mAccountLoginTv = null;
    target.mQuickLoginTv = null;
    target.mAccountEt = null;
    target.mPasswordEt = null;
    target.mCodeEt = null;
    target.mLoginBtn = null;
    target.mQQLoginImg = null;
    target.mWxLoginImg = null;
    target.mTestBtn = null;

    // Removing the listeners cuts their captured reference to the activity, so a click arriving
    // after unbind can no longer reach onViewClicked.
    codeTvClickView.setOnClickListener(null);
    codeTvClickView = null;
    accountLoginTvClickView.setOnClickListener(null);
    accountLoginTvClickView = null;
    quickLoginTvClickView.setOnClickListener(null);
    quickLoginTvClickView = null;
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    qqLoginImgClickView.setOnClickListener(null);
    qqLoginImgClickView = null;
    wxLoginImgClickView.setOnClickListener(null);
    wxLoginImgClickView = null;
    testBtnClickView.setOnClickListener(null);
    testBtnClickView = null;
    userRegisterTvClickView.setOnClickListener(null);
    userRegisterTvClickView = null;
    findPasswordTvClickView.setOnClickListener(null);
    findPasswordTvClickView = null;

    // The base binding is released last, the reverse of construction order.
    super.unbind();
  }
}
