/*
 * Finds the four views MedicalOrderFragment uses by id in the inflated layout and assigns them to
 * its fields; unbind sets them back to null. No click listeners are involved. The constructor
 * throws if an id is missing or a view has the wrong type. unbind throws on a second call, because
 * the first call clears target.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicalOrderFragment_ViewBinding implements Unbinder {
  private MedicalOrderFragment target;

  @UiThread
  public MedicalOrderFragment_ViewBinding(MedicalOrderFragment target, View source) {
    this.target = target;

    target.mCustomTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mCustomTopBar'", CustomTopBar.class);
    target.mInquiryHintTv = Utils.findRequiredViewAsType(source, R.id.inquiry_hint_tv, "field 'mInquiryHintTv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets MedicalOrderFragment's request callback detect a reply
    // that arrives late.
    target.mCustomTopBar = null;
    target.mInquiryHintTv = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
