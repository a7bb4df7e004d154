/*
 * Connects HuanZheDataActivity's view fields and click handlers to its layout. The constructor
 * assigns thirteen fields from the source view. It then attaches a debouncing click listener to
 * four views, the avatar_rl, shiming_rl, more_rl and save_tv rows, and each listener forwards to
 * target.onViewClicked. Those four views are also kept here so that unbind can detach their
 * listeners after nulling the activity's fields, and only then does it call the parent unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.MHRegisterLayout;

public class HuanZheDataActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HuanZheDataActivity target;

  /**
   * This field and the next three keep the clickable views only inside the binding, so that unbind
   * can remove their listeners; the activity has no fields for them.
   */
  private View avatarRl;

  private View shimingRl;

  private View moreRl;

  private View saveTv;

  @UiThread
  public HuanZheDataActivity_ViewBinding(HuanZheDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuanZheDataActivity_ViewBinding(final HuanZheDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for each of the four clickable views in turn.
    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAgeEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'mAgeEt'", EditText.class);
    target.mAttributeTv = Utils.findRequiredViewAsType(source, R.id.attribute_tv, "field 'mAttributeTv'", TextView.class);
    target.mDoctorCodeTv = Utils.findRequiredViewAsType(source, R.id.doctor_code_tv, "field 'mDoctorCodeTv'", TextView.class);
    target.mHospitalizationNumTv = Utils.findRequiredViewAsType(source, R.id.hospitalization_num_tv, "field 'mHospitalizationNumTv'", TextView.class);
    target.mHospitalLayout = Utils.findRequiredViewAsType(source, R.id.hospital_layout, "field 'mHospitalLayout'", MHRegisterLayout.class);
    target.mDepartmentLayout = Utils.findRequiredViewAsType(source, R.id.department_layout, "field 'mDepartmentLayout'", MHRegisterLayout.class);
    target.mMyAttendingDoctorLayout = Utils.findRequiredViewAsType(source, R.id.my_attending_doctor_layout, "field 'mMyAttendingDoctorLayout'", MHRegisterLayout.class);
    target.mEnterTimeLayout = Utils.findRequiredViewAsType(source, R.id.enter_time_layout, "field 'mEnterTimeLayout'", MHRegisterLayout.class);
    target.mDiseaseTypeLayout = Utils.findRequiredViewAsType(source, R.id.disease_type_layout, "field 'mDiseaseTypeLayout'", MHRegisterLayout.class);
    target.mBedTv = Utils.findRequiredViewAsType(source, R.id.bed_tv, "field 'mBedTv'", TextView.class);
    // Only existence is required, not a type, because the view is used just for
    // setOnClickListener; the quoted method name appears in the failure message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.avatar_rl, "method 'onViewClicked'");
    avatarRl = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed on, so the single handler can tell the four rows apart
        // by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiming_rl, "method 'onViewClicked'");
    shimingRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_rl, "method 'onViewClicked'");
    moreRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuanZheDataActivity target = this.target;
    // Rejects a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mAgeEt = null;
    target.mAttributeTv = null;
    target.mDoctorCodeTv = null;
    target.mHospitalizationNumTv = null;
    target.mHospitalLayout = null;
    target.mDepartmentLayout = null;
    target.mMyAttendingDoctorLayout = null;
    target.mEnterTimeLayout = null;
    target.mDiseaseTypeLayout = null;
    target.mBedTv = null;

    // Removing the listeners stops later clicks from calling into an activity whose fields are now
    // null.
    avatarRl.setOnClickListener(null);
    avatarRl = null;
    shimingRl.setOnClickListener(null);
    shimingRl = null;
    moreRl.setOnClickListener(null);
    moreRl = null;
    saveTv.setOnClickListener(null);
    saveTv = null;

    // The parent unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
