/*
 * Binds UpdatePasswordActivity's six view fields from the layout and sends OK button clicks to its
 * onViewClicked. The constructor finds each view by id and wraps the button's click in
 * ButterKnife's DebouncingOnClickListener. unbind nulls the fields, detaches that listener and
 * then runs the base class unbind.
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
import com.renvavia.yykf.widget.CustomTopBar;

public class UpdatePasswordActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private UpdatePasswordActivity target;

  /**
   * Keeps the OK button view apart from the activity's field so that unbind can still detach its
   * listener after that field is nulled.
   */
  private View target1;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mOrgEt = Utils.findRequiredViewAsType(source, R.id.org_et, "field 'mOrgEt'", EditText.class);
    target.mOrgRL = Utils.findRequiredViewAsType(source, R.id.org_rl, "field 'mOrgRL'", RelativeLayout.class);
    target.mNewEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'mNewEt'", EditText.class);
    target.mConfirmEt = Utils.findRequiredViewAsType(source, R.id.confir_password_et, "field 'mConfirmEt'", EditText.class);
    // A single lookup serves both the field and the click method, so the generic view is found
    // once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'mOkBtn' and method 'onViewClicked'");
    target.mOkBtn = Utils.castView(view, R.id.ok_btn, "field 'mOkBtn'", Button.class);
    target1 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, and onViewClicked adds its own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target is cleared here, so calling unbind twice throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mOrgEt = null;
    target.mOrgRL = null;
    target.mNewEt = null;
    target.mConfirmEt = null;
    target.mOkBtn = null;

    // Removing the listener ends the view's reference to the activity through the anonymous class.
    target1.setOnClickListener(null);
    target1 = null;

    super.unbind();
  }
}
