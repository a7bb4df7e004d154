/*
 * Connects the fragment's layout to its fields and click handler. The constructor looks up six
 * views and stores them on the fragment, then gives the two date rows and the confirm button a
 * click listener that forwards to onViewClicked. The three clickable views are also kept here so
 * that unbind can detach their listeners and release every reference. unbind may run only once per
 * binding.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YYYZFragment_ViewBinding implements Unbinder {
  private YYYZFragment target;

  private View startRlView;
  private View endRlView;
  private View okTvView;

  @UiThread
  public YYYZFragment_ViewBinding(final YYYZFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is absent or of the wrong type,
    // so a layout mismatch surfaces when the views are bound.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopBackImg = Utils.findRequiredViewAsType(source, R.id.title_bar_left_iv, "field 'mTopBackImg'", ImageView.class);
    target.mStartTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'mStartTv'", TextView.class);
    target.mEndTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'mEndTv'", TextView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.title_bar_search_et, "field 'mSearchEt'", EditText.class);
    View view;
    // The same local is reused for each clickable view. DebouncingOnClickListener drops a click
    // that arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.start_rl, "method 'onViewClicked'");
    startRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_rl, "method 'onViewClicked'");
    endRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okTvView = view;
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
    YYYZFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTopBackImg = null;
    target.mStartTv = null;
    target.mEndTv = null;
    target.mSearchEt = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    startRlView.setOnClickListener(null);
    startRlView = null;
    endRlView.setOnClickListener(null);
    endRlView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
