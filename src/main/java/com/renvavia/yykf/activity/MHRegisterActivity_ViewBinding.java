/*
 * Wires an MHRegisterActivity to its form. The constructor fills the activity's fields with the
 * phone, code, password, name, doctor-code and bed-number inputs, the MHRegisterLayout rows and
 * the checkbox. It also routes six clickable views through debouncing listeners into the
 * activity's onViewClicked. unbind, which may run once, nulls those fields and detaches the
 * listeners before letting the base binding clean up its own state.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.MHRegisterLayout;

public class MHRegisterActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on that.
   */
  private MHRegisterActivity target;

  /**
   * Listener holders, one per clickable view. ll_left and yszc_tv appear only among these, because
   * the activity keeps no field for them.
   */
  private View codeTvClickView;

  private View serviceXieyiTvClickView;

  private View registerTvClickView;

  private View loginTvClickView;

  private View llLeftClickView;

  private View yszcTvClickView;

  @UiThread
  public MHRegisterActivity_ViewBinding(MHRegisterActivity target) {
    // Convenience entry point that binds against the whole window, which works only once the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHRegisterActivity_ViewBinding(final MHRegisterActivity target, View source) {
    // super binds first, so the base class's views are ready before this class's lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    // Each required lookup aborts binding with an IllegalStateException if the layout lacks the id
    // or holds a view of another type at it.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    codeTvClickView = view;
    // The listener calls the final constructor parameter captured by the anonymous class, not the
    // field. Nulling the field in unbind does not affect the listener, which is why unbind also
    // removes the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mConfirPasswordEt = Utils.findRequiredViewAsType(source, R.id.confir_password_et, "field 'mConfirPasswordEt'", EditText.class);
    target.mRealNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'mRealNameEt'", EditText.class);
    target.mDoctorCodeEt = Utils.findRequiredViewAsType(source, R.id.doctor_code_et, "field 'mDoctorCodeEt'", EditText.class);
    target.mHospitalLayout = Utils.findRequiredViewAsType(source, R.id.hospital_layout, "field 'mHospitalLayout'", MHRegisterLayout.class);
    target.mDepartmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'mDepartmentLayout'", MHRegisterLayout.class);
    target.mDoctorLayout = Utils.findRequiredViewAsType(source, R.id.my_attending_doctor_layout, "field 'mDoctorLayout'", MHRegisterLayout.class);
    target.mPatientAttrLayout = Utils.findRequiredViewAsType(source, R.id.patient_attri_layout, "field 'mPatientAttrLayout'", MHRegisterLayout.class);
    target.mBedNumLL = Utils.findRequiredViewAsType(source, R.id.bed_num_ll, "field 'mBedNumLL'", LinearLayout.class);
    // mBedNumLine is taken as a plain View with no cast, so any view class at bed_num_line is
    // accepted.
    target.mBedNumLine = Utils.findRequiredView(source, R.id.bed_num_line, "field 'mBedNumLine'");
    target.mBedNumEt = Utils.findRequiredViewAsType(source, R.id.bed_num_et, "field 'mBedNumEt'", EditText.class);
    target.mEnterTimeLayout = Utils.findRequiredViewAsType(source, R.id.enter_time_layout, "field 'mEnterTimeLayout'", MHRegisterLayout.class);
    target.mDiseaseTypeLayout = Utils.findRequiredViewAsType(source, R.id.disease_type_layout, "field 'mDiseaseTypeLayout'", MHRegisterLayout.class);
    target.mCheckBoxXieyi = Utils.findRequiredViewAsType(source, R.id.checkbox_xieyi, "field 'mCheckBoxXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.service_xieyi_tv, "field 'mServiceTv' and method 'onViewClicked'");
    target.mServiceTv = Utils.castView(view, R.id.service_xieyi_tv, "field 'mServiceTv'", TextView.class);
    serviceXieyiTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'mRegisterTv' and method 'onViewClicked'");
    target.mRegisterTv = Utils.castView(view, R.id.register_tv, "field 'mRegisterTv'", TextView.class);
    registerTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'mLoginTv' and method 'onViewClicked'");
    target.mLoginTv = Utils.castView(view, R.id.login_tv, "field 'mLoginTv'", TextView.class);
    loginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding: the description text names just the method, since nothing is stored
    // on the activity for this view.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'onViewClicked'");
    yszcTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MHRegisterActivity target = this.target;
    // Guards against a second unbind; the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, including the plain View in
    // mBedNumLine.
    target.mTopActionBar = null;
    target.mPhoneEt = null;
    target.mCodeTv = null;
    target.mCodeEt = null;
    target.mPasswordEt = null;
    target.mConfirPasswordEt = null;
    target.mRealNameEt = null;
    target.mDoctorCodeEt = null;
    target.mHospitalLayout = null;
    target.mDepartmentLayout = null;
    target.mDoctorLayout = null;
    target.mPatientAttrLayout = null;
    target.mBedNumLL = null;
    target.mBedNumLine = null;
    target.mBedNumEt = null;
    target.mEnterTimeLayout = null;
    target.mDiseaseTypeLayout = null;
    target.mCheckBoxXieyi = null;
    target.mServiceTv = null;
    target.mRegisterTv = null;
    target.mLoginTv = null;

    // Each view's listener is cleared before its holder is dropped; skipping this would leave
    // clicks dispatching into an activity whose fields are all null.
    codeTvClickView.setOnClickListener(null);
    codeTvClickView = null;
    serviceXieyiTvClickView.setOnClickListener(null);
    serviceXieyiTvClickView = null;
    registerTvClickView.setOnClickListener(null);
    registerTvClickView = null;
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    yszcTvClickView.setOnClickListener(null);
    yszcTvClickView = null;

    // The base binding is asked to unbind only after this class's own state is gone.
    super.unbind();
  }
}
