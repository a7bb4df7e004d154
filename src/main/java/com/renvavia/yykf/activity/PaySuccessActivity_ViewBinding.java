/*
 * Binds PaySuccessActivity's top bar and two text views from its window, and routes clicks on both
 * text views to the activity's onViewClicked. The clickable views are also kept in fields of this
 * binding so unbind can detach their listeners after clearing the activity's fields.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class PaySuccessActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PaySuccessActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed in unbind after the
   * target fields are nulled.
   */
  private View mOrderDetailTvView;

  private View mRightTvView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCustomTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mCustomTopBar'", CustomTopBar.class);
    // One lookup serves both the typed field and the click listener; the view is cast afterwards,
    // and the cast fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.order_detail_tv, "field 'mOrderDetailTv' and method 'onViewClicked'");
    target.mOrderDetailTv = Utils.castView(view, R.id.order_detail_tv, "field 'mOrderDetailTv'", TextView.class);
    mOrderDetailTvView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // has been reset, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.right_tv, "field 'mRightTv'", TextView.class);
    mRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTopBar = null;
    target.mOrderDetailTv = null;
    target.mRightTv = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    mOrderDetailTvView.setOnClickListener(null);
    mOrderDetailTvView = null;
    mRightTvView.setOnClickListener(null);
    mRightTvView = null;

    super.unbind();
  }
}
