/*
 * Connects the view fields of HuanZheDataActivity2 to views in its layout and later clears them
 * again. The constructor looks up each id in the source view and assigns it to the matching field.
 * unbind nulls those fields once and then lets the parent binding clear its own. Binding must
 * happen before the activity touches any field, and unbind may run only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class HuanZheDataActivity2_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HuanZheDataActivity2 target;

  @UiThread
  public HuanZheDataActivity2_ViewBinding(HuanZheDataActivity2 target) {
    // Uses the window's decor view as the source, so the lookup covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuanZheDataActivity2_ViewBinding(HuanZheDataActivity2 target, View source) {
    // The parent binding runs first, so the base-class fields are set before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // field name goes into that failure message.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'mAgeTv'", TextView.class);
    target.mAttributeTv = Utils.findRequiredViewAsType(source, R.id.attribute_tv, "field 'mAttributeTv'", TextView.class);
    target.mDoctorCodeTv = Utils.findRequiredViewAsType(source, R.id.doctor_code_tv, "field 'mDoctorCodeTv'", TextView.class);
    target.mHSNumTv = Utils.findRequiredViewAsType(source, R.id.hospitalization_num_tv, "field 'mHSNumTv'", TextView.class);
    target.mHospitalTv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'mHospitalTv'", TextView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'mDepartmentTv'", TextView.class);
    target.mZZDoctorTv = Utils.findRequiredViewAsType(source, R.id.zhuzhen_tv, "field 'mZZDoctorTv'", TextView.class);
    target.mBedTv = Utils.findRequiredViewAsType(source, R.id.bed_tv, "field 'mBedTv'", TextView.class);
    target.mEnterTimeTv = Utils.findRequiredViewAsType(source, R.id.enter_time_tv, "field 'mEnterTimeTv'", TextView.class);
    target.mJBLXTv = Utils.findRequiredViewAsType(source, R.id.jibing_type_tv, "field 'mJBLXTv'", TextView.class);
    target.mSHXGTv = Utils.findRequiredViewAsType(source, R.id.shxg_tv, "field 'mSHXGTv'", TextView.class);
    target.mRCAHTv = Utils.findRequiredViewAsType(source, R.id.rcah_tv, "field 'mRCAHTv'", TextView.class);
    target.mYSXGTv = Utils.findRequiredViewAsType(source, R.id.ysxg_tv, "field 'mYSXGTv'", TextView.class);
    target.mMSTv = Utils.findRequiredViewAsType(source, R.id.ms_tv, "field 'mMSTv'", TextView.class);
    target.mYCSTv = Utils.findRequiredViewAsType(source, R.id.ycs_tv, "field 'mYCSTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HuanZheDataActivity2 target = this.target;
    // A second call to unbind throws here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call hit the check above.
    this.target = null;

    target.mTopActionBar = null;
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mAgeTv = null;
    target.mAttributeTv = null;
    target.mDoctorCodeTv = null;
    target.mHSNumTv = null;
    target.mHospitalTv = null;
    target.mDepartmentTv = null;
    target.mZZDoctorTv = null;
    target.mBedTv = null;
    target.mEnterTimeTv = null;
    target.mJBLXTv = null;
    target.mSHXGTv = null;
    target.mRCAHTv = null;
    target.mYSXGTv = null;
    target.mMSTv = null;
    target.mYCSTv = null;

    // The parent unbind runs last, after this class's fields are released.
    super.unbind();
  }
}
