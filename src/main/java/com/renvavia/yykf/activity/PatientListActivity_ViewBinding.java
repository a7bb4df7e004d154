/*
 * Binds PatientListActivity's view fields to the views found by id under a root view, and routes
 * clicks on the search row to onViewClicked through a debouncing listener. unbind nulls those
 * fields, removes the listener and then releases the base bindings; it may run only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientListActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private PatientListActivity target;

  private View view1108;

  @UiThread
  public PatientListActivity_ViewBinding(PatientListActivity target) {
    // This form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientListActivity_ViewBinding(final PatientListActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'mMenuLayout'", DropDownMenu.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBedNumEt = Utils.findRequiredViewAsType(source, R.id.bed_num_et, "field 'mBedNumEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
    view1108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mMenuLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBedNumEt = null;
    target.mNameEt = null;

    view1108.setOnClickListener(null);
    view1108 = null;

    super.unbind();
  }
}
