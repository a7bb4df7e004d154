/*
 * Fills DoctorDataActivity's view fields by looking up each id in a root view and casting the
 * result to the field's declared type. The parent binding is constructed first and handles the
 * views declared on the base activity. unbind reverses the process: it nulls every field here,
 * then delegates to the parent.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class DoctorDataActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private DoctorDataActivity target;

  @UiThread
  public DoctorDataActivity_ViewBinding(DoctorDataActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDataActivity_ViewBinding(DoctorDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type. The quoted field
    // name appears in that error message.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mDepartmentEt = Utils.findRequiredViewAsType(source, R.id.department_et, "field 'mDepartmentEt'", EditText.class);
    target.mZCEt = Utils.findRequiredViewAsType(source, R.id.zc_et, "field 'mZCEt'", EditText.class);
    target.mSCEt = Utils.findRequiredViewAsType(source, R.id.sc_et, "field 'mSCEt'", EditText.class);
    target.mSMEt = Utils.findRequiredViewAsType(source, R.id.sm_et, "field 'mSMEt'", EditText.class);
    target.mFontNumTv = Utils.findRequiredViewAsType(source, R.id.font_num_tv, "field 'mFontNumTv'", TextView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDataActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mNameEt = null;
    target.mDepartmentEt = null;
    target.mZCEt = null;
    target.mSCEt = null;
    target.mSMEt = null;
    target.mFontNumTv = null;
    target.mSaveTv = null;

    // The parent's fields are released last, reversing the constructor's order.
    super.unbind();
  }
}
