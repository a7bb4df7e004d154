/*
 * Connects BindPhoneActivity's annotated fields to the views in its layout and routes taps on the
 * code and confirm views to onViewClicked. The one-argument constructor looks the views up in the
 * activity's decor view. The two-argument constructor does the lookups and keeps the clickable
 * views so unbind can later detach their listeners. unbind clears every field, removes both
 * listeners and then lets the base binding unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomEditText;
import com.renvavia.yykf.widget.CustomTopBar;

public class BindPhoneActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private BindPhoneActivity target;

  private View codeTvView;

  private View okBtnView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    // The base class binds its own views first; each required lookup fails if the id is missing or
    // the view has the wrong type.
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", CustomEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    codeTvView = view;
    // The tap passes through ButterKnife's debouncing listener before onViewClicked, which also
    // applies its own double-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mPhoneEt = null;
    target.mCodeTv = null;
    target.mCodeEt = null;
    target.okBtn = null;

    codeTvView.setOnClickListener(null);
    codeTvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    super.unbind();
  }
}
