/*
 * Fills the fragment's view fields from a root view by id and sends clicks on the select-all
 * button and the settlement text to onViewClicked. The constructor must run before the fragment
 * uses those fields. unbind clears the fields and both click listeners, and may run only once.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * view7f070040 and view7f0703d7 keep the two clickable views so unbind can remove their
   * listeners.
   */
  private View view7f070040;

  private View view7f0703d7;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_select_rbn, "field 'mAllSelectRbn' and method 'onViewClicked'");
    target.mAllSelectRbn = Utils.castView(view, R.id.all_select_rbn, "field 'mAllSelectRbn'", RadioButton.class);
    view7f070040 = view;
    // The debouncing listener drops a click that comes right after another, so onViewClicked is
    // not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlement_tv, "field 'mBottomSettlementTv' and method 'onViewClicked'");
    target.mBottomSettlementTv = Utils.castView(view, R.id.settlement_tv, "field 'mBottomSettlementTv'", TextView.class);
    view7f0703d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mAllSelectRbn = null;
    target.mTotalTv = null;
    target.mBottomSettlementTv = null;

    view7f070040.setOnClickListener(null);
    view7f070040 = null;
    view7f0703d7.setOnClickListener(null);
    view7f0703d7 = null;
  }
}
