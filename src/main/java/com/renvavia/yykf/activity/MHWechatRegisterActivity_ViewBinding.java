/*
 * Binds MHWechatRegisterActivity to the same view ids and field names as the plain registration
 * screen. The constructor resolves each id against source, assigns typed views to the activity and
 * hooks six views to onViewClicked through debouncing listeners. unbind undoes this in a fixed
 * order: it marks the binding released, nulls the activity's fields, removes the listeners and
 * finally calls the base unbind. A second unbind throws instead of running again.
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

public class MHWechatRegisterActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Stays set until unbind; afterwards it is null and marks the binding as spent.
   */
  private MHWechatRegisterActivity target;

  /**
   * Each of these six fields keeps a view whose listener unbind must remove, whether or not the
   * activity also holds that view.
   */
  private View codeTvClickView;

  private View serviceXieyiTvClickView;

  private View registerTvClickView;

  private View loginTvClickView;

  private View llLeftClickView;

  private View yszcTvClickView;

  @UiThread
  public MHWechatRegisterActivity_ViewBinding(MHWechatRegisterActivity target) {
    // Binding from the decor view means any id in the window, including those the base activity
    // owns, can be found here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MHWechatRegisterActivity_ViewBinding(final MHWechatRegisterActivity target, View source) {
    // The base class binds its own views from the same source before any MHWechatRegisterActivity
    // field is set.
    super(target, source);

    this.target = target;

    View view;
    // Any missing or mistyped view stops the constructor at that point with an
    // IllegalStateException. Fields bound earlier stay set, and later ones stay unbound.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    // code_tv is resolved once and used both for mCodeTv and as the listener holder, so unbind
    // detaches the very view that was clicked.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'mCodeTv' and method 'onViewClicked'");
    target.mCodeTv = Utils.castView(view, R.id.code_tv, "field 'mCodeTv'", TextView.class);
    codeTvClickView = view;
    // Every listener here forwards the clicked view unchanged; onViewClicked receives code_tv,
    // service_xieyi_tv, register_tv, login_tv, ll_left or yszc_tv and must branch on its id.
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
    // Unlike its neighbours, this lookup does no type check, so mBedNumLine can be any View.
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
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field is assigned for yszc_tv; yszcTvClickView is the only reference this class keeps to
    // it.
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
    // Reading target into a local lets the method keep working with it after this.target is
    // cleared.
    MHWechatRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every typed view the constructor stored on the activity is reset here; the two listener-only
    // views never had fields.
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

    // Listeners are detached one view at a time, and each holder is nulled right after, so no View
    // outlives the binding inside it.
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

    // Running the base unbind last lets the base class release its views after this subclass no
    // longer needs them.
    super.unbind();
  }
}
