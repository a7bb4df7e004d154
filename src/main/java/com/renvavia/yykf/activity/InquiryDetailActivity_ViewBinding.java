/*
 * Wires InquiryDetailActivity's annotated fields and click handler to views in its layout, and
 * undoes that wiring later. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it to the target, and for each clickable id installs a debouncing
 * listener that forwards to onViewClicked. The clickable views are kept in fields only so unbind
 * can detach their listeners. unbind clears everything and may be called only once per binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.RoundImageView;

public class InquiryDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private InquiryDetailActivity target;

  /**
   * Kept only so unbind can remove their listeners; switch_recorder_ll and dietary_survey_tv have
   * no target field, so these are the only references to them.
   */
  private View mAddMoreView;
  private View mAddPrescripView;
  private View mSwitchRecorderView;
  private View mDietarySurveyView;

  @UiThread
  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mSelectRecorderTv = Utils.findRequiredViewAsType(source, R.id.select_recorder_tv, "field 'mSelectRecorderTv'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", RoundImageView.class);
    target.mNameStatuTv = Utils.findRequiredViewAsType(source, R.id.name_statu_tv, "field 'mNameStatuTv'", TextView.class);
    target.mSexAgeTv = Utils.findRequiredViewAsType(source, R.id.sex_age_tv, "field 'mSexAgeTv'", TextView.class);
    target.mHospitalHintTv = Utils.findRequiredViewAsType(source, R.id.hospital_hint_tv, "field 'mHospitalHintTv'", TextView.class);
    target.mInquiryHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_hint_tv, "field 'mInquiryHintTv'", TextView.class);
    target.mInquiryRHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_result_hint_tv, "field 'mInquiryRHintTv'", TextView.class);
    target.mNutritHintTv = Utils.findRequiredViewAsType(source, R.id.nutrit_hint_tv, "field 'mNutritHintTv'", TextView.class);
    target.mNutritPrescTv = Utils.findRequiredViewAsType(source, R.id.nutrit_presc_tv, "field 'mNutritPrescTv'", TextView.class);
    target.mHospitalInforTv = Utils.findRequiredViewAsType(source, R.id.hospital_infor_tv, "field 'mHospitalInforTv'", TextView.class);
    target.mInquiryTimeTv = Utils.findRequiredViewAsType(source, R.id.inquiry_time_tv, "field 'mInquiryTimeTv'", TextView.class);
    target.mInquiryResultTv = Utils.findRequiredViewAsType(source, R.id.inquiry_result_tv, "field 'mInquiryResultTv'", TextView.class);
    target.mNutritAdviseTv = Utils.findRequiredViewAsType(source, R.id.nutrit_advise_tv, "field 'mNutritAdviseTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // This view serves both as the mAddMoreTv field and as a click source, so it is looked up
    // once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.add_more_tv, "field 'mAddMoreTv' and method 'onViewClicked'");
    target.mAddMoreTv = Utils.castView(view, R.id.add_more_tv, "field 'mAddMoreTv'", TextView.class);
    mAddMoreView = view;
    // DebouncingOnClickListener drops a second click arriving in the same frame, so a quick double
    // tap on add-more cannot move the page forward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_prescrip_tv, "field 'mAdd_prescrip_tv' and method 'onViewClicked'");
    target.mAdd_prescrip_tv = Utils.castView(view, R.id.add_prescrip_tv, "field 'mAdd_prescrip_tv'", TextView.class);
    mAddPrescripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_recorder_ll, "method 'onViewClicked'");
    mSwitchRecorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dietary_survey_tv, "method 'onViewClicked'");
    mDietarySurveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mSelectRecorderTv = null;
    target.mAvatarImg = null;
    target.mNameStatuTv = null;
    target.mSexAgeTv = null;
    target.mHospitalHintTv = null;
    target.mInquiryHintTv = null;
    target.mInquiryRHintTv = null;
    target.mNutritHintTv = null;
    target.mNutritPrescTv = null;
    target.mHospitalInforTv = null;
    target.mInquiryTimeTv = null;
    target.mInquiryResultTv = null;
    target.mNutritAdviseTv = null;
    target.mRecyclerView = null;
    target.mAddMoreTv = null;
    target.mAdd_prescrip_tv = null;

    // Listeners are removed after the fields are cleared, so the views no longer hold the
    // activity; super.unbind then releases the base class's bindings.
    mAddMoreView.setOnClickListener(null);
    mAddMoreView = null;
    mAddPrescripView.setOnClickListener(null);
    mAddPrescripView = null;
    mSwitchRecorderView.setOnClickListener(null);
    mSwitchRecorderView = null;
    mDietarySurveyView.setOnClickListener(null);
    mDietarySurveyView = null;

    super.unbind();
  }
}
