/*
 * Binds the views of the pay-password change screen to ChangePayPasswordActivity's fields and
 * sends OK-button clicks to its onViewClicked. The constructor finds each required view by
 * resource ID under the source root. unbind reverses this: it clears the fields, detaches the
 * click listener, and then lets the base binding release its own.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class ChangePayPasswordActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private ChangePayPasswordActivity target;

  private View view7f0702bf;

  @UiThread
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mOrgEt = Utils.findRequiredViewAsType(source, R.id.org_et, "field 'mOrgEt'", EditText.class);
    target.mOrgRL = Utils.findRequiredViewAsType(source, R.id.org_rl, "field 'mOrgRL'", RelativeLayout.class);
    target.mNewEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'mNewEt'", EditText.class);
    target.mConfirmEt = Utils.findRequiredViewAsType(source, R.id.confir_password_et, "field 'mConfirmEt'", EditText.class);
    // The OK button is looked up once. It is stored both in the field and in view7f0702bf so that
    // unbind can later remove its listener. The debouncing listener hands the clicked view
    // straight to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'onViewClicked'");
    target.mOkBtn = Utils.castView(view, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    view7f0702bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrgEt = null;
    target.mOrgRL = null;
    target.mNewEt = null;
    target.mConfirmEt = null;
    target.mOkBtn = null;

    view7f0702bf.setOnClickListener(null);
    view7f0702bf = null;

    super.unbind();
  }
}
