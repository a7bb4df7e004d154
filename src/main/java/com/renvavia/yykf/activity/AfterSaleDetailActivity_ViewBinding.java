/*
 * Binds AfterSaleDetailActivity's annotated fields to the views in its layout. It also routes
 * clicks on the three listed views to the activity's onViewClicked. The constructor finds each
 * view by id, fails on any that is missing, and stores the clickable views so unbind can detach
 * their listeners. unbind nulls every field, removes the listeners, and then lets the parent
 * binding clear its own fields.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class AfterSaleDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * The bound activity; it is set to null in unbind, which also marks the binding as already
   * cleared.
   */
  private AfterSaleDetailActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its click listener.
   */
  private View viewWaitSendLogist;

  private View viewSeeLogist;

  private View viewSelectRefundMode;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding.
   */
  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    // The parent binding goes first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // class; the quoted text names the field in that error.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSaleHeadLL = Utils.findRequiredViewAsType(source, R.id.sale_head_ll, "field 'mSaleHeadLL'", LinearLayout.class);
    target.mRefusalReasonRL = Utils.findRequiredViewAsType(source, R.id.refusal_reason_rl, "field 'mRefusalReasonRL'", RelativeLayout.class);
    target.mCompletedRL = Utils.findRequiredViewAsType(source, R.id.completed_rl, "field 'mCompletedRL'", RelativeLayout.class);
    target.mRefundModeRL = Utils.findRequiredViewAsType(source, R.id.refund_mode_rl, "field 'mRefundModeRL'", RelativeLayout.class);
    target.mWaitSendRL = Utils.findRequiredViewAsType(source, R.id.wait_send_rl, "field 'mWaitSendRL'", RelativeLayout.class);
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", ImageView.class);
    target.mTopDescrTv = Utils.findRequiredViewAsType(source, R.id.top_descr_tv, "field 'mTopDescrTv'", TextView.class);
    target.mTopTimeTv = Utils.findRequiredViewAsType(source, R.id.top_time_tv, "field 'mTopTimeTv'", TextView.class);
    target.mRefundMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'mRefundMoneyTv'", TextView.class);
    target.mRefusalReasonTv = Utils.findRequiredViewAsType(source, R.id.refusal_reason_tv, "field 'mRefusalReasonTv'", TextView.class);
    target.mModelTv = Utils.findRequiredViewAsType(source, R.id.mode_tv, "field 'mModelTv'", TextView.class);
    target.mModelTv2 = Utils.findRequiredViewAsType(source, R.id.wait_send_mode_tv, "field 'mModelTv2'", TextView.class);
    target.mTKLXTv = Utils.findRequiredViewAsType(source, R.id.tklx_tv, "field 'mTKLXTv'", TextView.class);
    target.mTKYYTv = Utils.findRequiredViewAsType(source, R.id.tkyy_tv, "field 'mTKYYTv'", TextView.class);
    target.mTKSMTv = Utils.findRequiredViewAsType(source, R.id.tksm_tv, "field 'mTKSMTv'", TextView.class);
    target.mSQSJTv = Utils.findRequiredViewAsType(source, R.id.sqsj_tv, "field 'mSQSJTv'", TextView.class);
    target.mTKBHTv = Utils.findRequiredViewAsType(source, R.id.tkbh_tv, "field 'mTKBHTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_send_logist_tv, "method 'onViewClicked'");
    viewWaitSendLogist = view;
    // DebouncingOnClickListener ignores a click that follows an earlier one too closely, so a
    // double tap opens the logistics screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_logist_tv, "method 'onViewClicked'");
    viewSeeLogist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_refund_mode_tv, "method 'onViewClicked'");
    viewSelectRefundMode = view;
    // This view is wired to the same handler as the two logistics links; the handler decides what
    // to do from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling this a second time throws, because the target was already set to null on the first
   * call.
   */
  @Override
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mRecyclerView = null;
    target.mSaleHeadLL = null;
    target.mRefusalReasonRL = null;
    target.mCompletedRL = null;
    target.mRefundModeRL = null;
    target.mWaitSendRL = null;
    target.mTopImg = null;
    target.mTopDescrTv = null;
    target.mTopTimeTv = null;
    target.mRefundMoneyTv = null;
    target.mRefusalReasonTv = null;
    target.mModelTv = null;
    target.mModelTv2 = null;
    target.mTKLXTv = null;
    target.mTKYYTv = null;
    target.mTKSMTv = null;
    target.mSQSJTv = null;
    target.mTKBHTv = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listener classes.
    viewWaitSendLogist.setOnClickListener(null);
    viewWaitSendLogist = null;
    viewSeeLogist.setOnClickListener(null);
    viewSeeLogist = null;
    viewSelectRefundMode.setOnClickListener(null);
    viewSelectRefundMode = null;

    // The parent's bindings are cleared last, after this class has released its own.
    super.unbind();
  }
}
