/*
 * Wires MQCFPreViewActivity's views to its fields and sends taps on the edit and save texts to its
 * onClick, then undoes all of it on unbind. The constructor looks up each view by id under a root
 * view and assigns it to the matching field of the target. unbind clears those fields, detaches
 * the two click listeners and then lets the base binding clear its own. The binding holds the
 * target from construction until the first unbind, so unbind can run only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class MQCFPreViewActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private MQCFPreViewActivity target;

  /**
   * The edit and save views carry click listeners, kept so unbind can detach them.
   */
  private View editTvView;
  private View saveTvView;

  @UiThread
  public MQCFPreViewActivity_ViewBinding(MQCFPreViewActivity target) {
    // Binds against the window's decor view, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MQCFPreViewActivity_ViewBinding(final MQCFPreViewActivity target, View source) {
    // The base binding runs first, so the fields it binds are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, and the quoted
    // text names the field in that failure.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mBottomRL = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRL'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarImg'", ImageView.class);
    target.mNameStatuTv = Utils.findRequiredViewAsType(source, R.id.name_statu_tv, "field 'mNameStatuTv'", TextView.class);
    target.mSexAgeTv = Utils.findRequiredViewAsType(source, R.id.sex_age_tv, "field 'mSexAgeTv'", TextView.class);
    target.mInquiryHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_hint_tv, "field 'mInquiryHintTv'", TextView.class);
    target.mInquiryRHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_result_hint_tv, "field 'mInquiryRHintTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.inquiry_time_tv, "field 'mTimeTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.inquiry_result_tv, "field 'mResultTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The edit and save views are each fetched once as plain views, cast for the field and kept
    // for unbind. Each gets a debounced listener that passes the tapped view on to target.onClick.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onClick'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MQCFPreViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mBottomRL = null;
    target.mScrollView = null;
    target.mAvatarImg = null;
    target.mNameStatuTv = null;
    target.mSexAgeTv = null;
    target.mInquiryHintTv = null;
    target.mInquiryRHintTv = null;
    target.mTimeTv = null;
    target.mResultTv = null;
    target.mRecyclerView = null;
    target.editTv = null;
    target.saveTv = null;

    // The anonymous listeners capture target, so they are removed from the kept views. Otherwise
    // the views would still reach the activity after unbind.
    editTvView.setOnClickListener(null);
    editTvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
