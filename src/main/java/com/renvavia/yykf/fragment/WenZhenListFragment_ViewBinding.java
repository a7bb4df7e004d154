/*
 * Connects WenZhenListFragment's annotated fields and its onViewClicked handler to views found
 * under a given root, and later disconnects them. The constructor looks up each id through
 * Utils.findRequiredViewAsType or Utils.findRequiredView, so a missing or wrongly typed view
 * throws during binding rather than at first use. Three clickable views forward their clicks
 * through DebouncingOnClickListener. unbind nulls every field and listener, and calling it a
 * second time throws.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WenZhenListFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind and also serves as the flag showing whether bindings are still
   * active.
   */
  private WenZhenListFragment target;

  /**
   * The clickable views are kept so unbind can remove the listeners it set on them.
   */
  private View startRlView;
  private View endRlView;
  private View resetTvView;

  @UiThread
  public WenZhenListFragment_ViewBinding(final WenZhenListFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopLL = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mTopLL'", LinearLayout.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'mEndTv'", TextView.class);
    target.mRSTv = Utils.findRequiredViewAsType(source, R.id.renshu_tv, "field 'mRSTv'", TextView.class);
    target.mCSTv = Utils.findRequiredViewAsType(source, R.id.cishu_tv, "field 'mCSTv'", TextView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    // The description string only names the handler in the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.start_rl, "method 'onViewClicked'");
    startRlView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps cannot open two pickers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_rl, "method 'onViewClicked'");
    endRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhenListFragment target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTopLL = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mRSTv = null;
    target.mCSTv = null;
    target.mTotalMoneyTv = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    startRlView.setOnClickListener(null);
    startRlView = null;
    endRlView.setOnClickListener(null);
    endRlView = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
  }
}
