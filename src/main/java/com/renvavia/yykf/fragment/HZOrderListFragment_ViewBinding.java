/*
 * Connects the fragment's annotated fields and its click handler to views in the layout root, and
 * releases them in unbind. The constructor finds each required view by id and assigns it to the
 * matching field of target. top_total_tv, start_rl and end_rl also get debouncing listeners that
 * all call target.onViewClicked. unbind clears every field and listener and may run only once.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HZOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private HZOrderListFragment target;

  /**
   * These three fields keep the top total, start and end views so unbind can remove their click
   * listeners.
   */
  private View view2131166352;

  private View view2131166230;

  private View view2131165476;

  @UiThread
  public HZOrderListFragment_ViewBinding(final HZOrderListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing.
    target.mBottomRL = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRL'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopTimeRL = Utils.findRequiredViewAsType(source, R.id.top_time_rl, "field 'mTopTimeRL'", RelativeLayout.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'mEndTv'", TextView.class);
    // top_total_tv is both a field and a click target, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.top_total_tv, "field 'mTopTotalTv' and method 'onViewClicked'");
    target.mTopTotalTv = Utils.castView(view, R.id.top_total_tv, "field 'mTopTotalTv'", TextView.class);
    view2131166352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHZNumTv = Utils.findRequiredViewAsType(source, R.id.hz_num_tv, "field 'mHZNumTv'", TextView.class);
    target.mBottomTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mBottomTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_rl, "method 'onViewClicked'");
    view2131166230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_rl, "method 'onViewClicked'");
    view2131165476 = view;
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
    HZOrderListFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomRL = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTopTimeRL = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mTopTotalTv = null;
    target.mHZNumTv = null;
    target.mBottomTotalTv = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // listeners, which hold target.
    view2131166352.setOnClickListener(null);
    view2131166352 = null;
    view2131166230.setOnClickListener(null);
    view2131166230 = null;
    view2131165476.setOnClickListener(null);
    view2131165476 = null;
  }
}
