/*
 * Connects HZDetailActivity to its layout. It looks up each annotated view by id under a root
 * view, stores it in the activity's field, and gives the six clickable views listeners that
 * forward to onViewClicked. The view references kept here exist so that unbind can detach those
 * listeners. unbind then clears the fields, so the activity no longer points at its views.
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

public class HZDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HZDetailActivity target;

  private View wzjlTvView;
  private View hzzzTvView;
  private View hzddTvView;
  private View ssdcTvView;
  private View nrsTvView;
  private View nrsMoreTvView;

  @UiThread
  public HZDetailActivity_ViewBinding(HZDetailActivity target) {
    // With no root given, the window's decor view is searched, so the ids must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZDetailActivity_ViewBinding(final HZDetailActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field or method
    // in that error; castView likewise throws if the view has another type.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    // wzjl_tv is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.wzjl_tv, "field 'mWZJLTv' and method 'onViewClicked'");
    target.mWZJLTv = Utils.castView(view, R.id.wzjl_tv, "field 'mWZJLTv'", TextView.class);
    wzjlTvView = view;
    // The debouncing listener ignores a further click that arrives before the main thread runs its
    // next queued task, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewWZJL = Utils.findRequiredViewAsType(source, R.id.wzjl_recyclervie, "field 'mRecyclerViewWZJL'", RecyclerView.class);
    target.mRecyclerViewNRS = Utils.findRequiredViewAsType(source, R.id.nrs_recyclerview, "field 'mRecyclerViewNRS'", RecyclerView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mStateTv'", TextView.class);
    target.mSexPhoneTv = Utils.findRequiredViewAsType(source, R.id.sex_phone_tv, "field 'mSexPhoneTv'", TextView.class);
    target.mDepartmentBedTv = Utils.findRequiredViewAsType(source, R.id.department_bed_tv, "field 'mDepartmentBedTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", RoundImageView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mYYZKTv = Utils.findRequiredViewAsType(source, R.id.yyzk_tv, "field 'mYYZKTv'", TextView.class);
    // The remaining buttons are click targets only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.hzzz_tv, "method 'onViewClicked'");
    hzzzTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hzdd_tv, "method 'onViewClicked'");
    hzddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ssdc_tv, "method 'onViewClicked'");
    ssdcTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrs_tv, "method 'onViewClicked'");
    nrsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nrs_more_tv forwards like the others; what happens then depends on the cases in
    // onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.nrs_more_tv, "method 'onViewClicked'");
    nrsMoreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HZDetailActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mWZJLTv = null;
    target.mRecyclerViewWZJL = null;
    target.mRecyclerViewNRS = null;
    target.mNameTv = null;
    target.mStateTv = null;
    target.mSexPhoneTv = null;
    target.mDepartmentBedTv = null;
    target.mHeadImg = null;
    target.mScoreTv = null;
    target.mYYZKTv = null;

    // Listener removal uses the saved views because the activity fields are already null at this
    // point.
    wzjlTvView.setOnClickListener(null);
    wzjlTvView = null;
    hzzzTvView.setOnClickListener(null);
    hzzzTvView = null;
    hzddTvView.setOnClickListener(null);
    hzddTvView = null;
    ssdcTvView.setOnClickListener(null);
    ssdcTvView = null;
    nrsTvView.setOnClickListener(null);
    nrsTvView = null;
    nrsMoreTvView.setOnClickListener(null);
    nrsMoreTvView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
