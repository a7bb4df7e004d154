/*
 * Binds MQCFActivity's eleven annotated view fields to views found by id and sets them back to
 * null on unbind. The parent binding runs first in the constructor and last in unbind, so
 * base-class fields are bound before this class's fields and cleared after them.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class MQCFActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the fields; it is null once the bindings are cleared.
   */
  private MQCFActivity target;

  @UiThread
  public MQCFActivity_ViewBinding(MQCFActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MQCFActivity_ViewBinding(MQCFActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", ImageView.class);
    target.mNameStatuTv = Utils.findRequiredViewAsType(source, R.id.name_statu_tv, "field 'mNameStatuTv'", TextView.class);
    target.mSexAgeTv = Utils.findRequiredViewAsType(source, R.id.sex_age_tv, "field 'mSexAgeTv'", TextView.class);
    target.mInquiryHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_hint_tv, "field 'mInquiryHintTv'", TextView.class);
    target.mInquiryRHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_result_hint_tv, "field 'mInquiryRHintTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.inquiry_time_tv, "field 'mTimeTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.inquiry_result_tv, "field 'mResultTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomRL = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MQCFActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.mTopActionBar = null;
    target.mScrollView = null;
    target.mAvatarImg = null;
    target.mNameStatuTv = null;
    target.mSexAgeTv = null;
    target.mInquiryHintTv = null;
    target.mInquiryRHintTv = null;
    target.mTimeTv = null;
    target.mResultTv = null;
    target.mRecyclerView = null;
    target.mBottomRL = null;

    super.unbind();
  }
}
