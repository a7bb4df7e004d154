/*
 * Connects NRSTestActivity to its layout. The constructor finds each required view under the
 * source root and stores it in the activity's fields. It also routes the back and next buttons to
 * the activity's onViewClicked through debouncing listeners. unbind reverses all of this, and it
 * may run only once per binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class NRSTestActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private NRSTestActivity target;

  private View lastBtnView;
  private View nextBtnView;

  @UiThread
  public NRSTestActivity_ViewBinding(NRSTestActivity target) {
    // With no explicit root, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NRSTestActivity_ViewBinding(final NRSTestActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field description if the view is missing or has the wrong
    // type.
    target.mStepNumberTv = Utils.findRequiredViewAsType(source, R.id.nrs_test_step_number_tv, "field 'mStepNumberTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.nrs_test_des_tv, "field 'mDesTv'", TextView.class);
    target.mStepChineseTv = Utils.findRequiredViewAsType(source, R.id.nrs_test_step_chinese_tv, "field 'mStepChineseTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.nrs_test_list_rv, "field 'mListRv'", RecyclerView.class);
    View view;
    // The raw button view is kept in lastBtnView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.nrs_last_btn, "field 'mLastBtn' and method 'onViewClicked'");
    target.mLastBtn = Utils.castView(view, R.id.nrs_last_btn, "field 'mLastBtn'", Button.class);
    lastBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap cannot advance or go
    // back two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nrs_next_btn, "field 'mNextBtn' and method 'onViewClicked'");
    target.mNextBtn = Utils.castView(view, R.id.nrs_next_btn, "field 'mNextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NRSTestActivity target = this.target;
    // A cleared target marks the binding as already unbound, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepNumberTv = null;
    target.mDesTv = null;
    target.mStepChineseTv = null;
    target.mListRv = null;
    target.mLastBtn = null;
    target.mNextBtn = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    lastBtnView.setOnClickListener(null);
    lastBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    // The base binding clears its own fields after this subclass has finished.
    super.unbind();
  }
}
