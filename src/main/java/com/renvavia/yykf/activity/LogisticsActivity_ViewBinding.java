/*
 * Binds the views of a LogisticsActivity's layout into its fields and clears them again. The
 * one-argument constructor looks the views up from the activity's window decor view. The
 * two-argument one accepts any root view, which must contain every listed id. unbind may run only
 * once per binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.LogistDetailLayout;
import com.renvavia.yykf.widget.RoundImageView;

public class LogisticsActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Held only from construction until unbind; null afterwards marks the binding as cleared.
   */
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    // The superclass binds the base activity's views first, from the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
    target.mShoppingImg = Utils.findRequiredViewAsType(source, R.id.shopping_img, "field 'mShoppingImg'", RoundImageView.class);
    target.mLogistStatuTv = Utils.findRequiredViewAsType(source, R.id.logist_statu_tv, "field 'mLogistStatuTv'", TextView.class);
    target.mLogistCompeletTv = Utils.findRequiredViewAsType(source, R.id.logist_compelte_tv, "field 'mLogistCompeletTv'", TextView.class);
    target.mWayBillNumTv = Utils.findRequiredViewAsType(source, R.id.waybill_num_tv, "field 'mWayBillNumTv'", TextView.class);
    target.mOfficialPhoneTv = Utils.findRequiredViewAsType(source, R.id.official_phone_tv, "field 'mOfficialPhoneTv'", TextView.class);
    target.mStatuLayout = Utils.findRequiredViewAsType(source, R.id.statu_layout, "field 'mStatuLayout'", LogistDetailLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mShoppingImg = null;
    target.mLogistStatuTv = null;
    target.mLogistCompeletTv = null;
    target.mWayBillNumTv = null;
    target.mOfficialPhoneTv = null;
    target.mStatuLayout = null;
    target.mRecyclerView = null;

    // The superclass fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
