/*
 * Connects PatientListFragment's annotated fields to views found under the given root view and
 * sends clicks on the search area to onViewClicked. The constructor fills every field and unbind
 * clears them again. unbind may run only once.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PatientListFragment_ViewBinding implements Unbinder {
  private PatientListFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View searchLlView;

  @UiThread
  public PatientListFragment_ViewBinding(final PatientListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    // The string names the field in that error message.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menuLayout, "field 'mMenuLayout'", DropDownMenu.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBedNumEt = Utils.findRequiredViewAsType(source, R.id.bed_num_et, "field 'mBedNumEt'", EditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
    searchLlView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before the first has
    // been handled, so rapid taps run the search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientListFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment from holding its views once the bindings are
    // cleared.
    target.mTopActionBar = null;
    target.mMenuLayout = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mBedNumEt = null;
    target.mNameEt = null;

    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
