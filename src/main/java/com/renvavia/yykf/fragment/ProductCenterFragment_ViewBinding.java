/*
 * Binds the fragment's annotated view fields and its tab click handler to a given view tree, and
 * later undoes that. The constructor looks up each required view by id, casts it to its field's
 * type and assigns it into the fragment. It then attaches a debouncing click listener to each of
 * the four tab containers that forwards to onViewClicked. It keeps its own references to those
 * containers so unbind can detach their listeners, and unbind may run only once per instance.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses the null value to detect a second
   * call.
   */
  private ProductCenterFragment target;

  /**
   * The container views are kept here only so unbind can remove their listeners.
   */
  private View tabDepartmentFl;

  private View tabTypeFl;

  private View tabPriceFl;

  private View tabSortFl;

  @UiThread
  public ProductCenterFragment_ViewBinding(final ProductCenterFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view with that id is
    // absent from the tree.
    target.mTitleBarLeftIv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_iv, "field 'mTitleBarLeftIv'", ImageView.class);
    target.mTitleBarSearchEt = Utils.findRequiredViewAsType(source, R.id.title_bar_search_et, "field 'mTitleBarSearchEt'", EditText.class);
    target.mTabDepartmentTv = Utils.findRequiredViewAsType(source, R.id.tab_department_tv, "field 'mTabDepartmentTv'", TextView.class);
    target.mTabTypeTv = Utils.findRequiredViewAsType(source, R.id.tab_type_tv, "field 'mTabTypeTv'", TextView.class);
    target.mTabPriceTv = Utils.findRequiredViewAsType(source, R.id.tab_price_tv, "field 'mTabPriceTv'", TextView.class);
    target.mTabSortTv = Utils.findRequiredViewAsType(source, R.id.tab_sort_tv, "field 'mTabSortTv'", TextView.class);
    target.mTabLl = Utils.findRequiredViewAsType(source, R.id.product_center_tab_ll, "field 'mTabLl'", LinearLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tab_department_fl, "method 'onViewClicked'");
    tabDepartmentFl = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on a tab
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_type_fl, "method 'onViewClicked'");
    tabTypeFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_price_fl, "method 'onViewClicked'");
    tabPriceFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sort_fl, "method 'onViewClicked'");
    tabSortFl = view;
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
    ProductCenterFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the unbound view tree.
    target.mTitleBarLeftIv = null;
    target.mTitleBarSearchEt = null;
    target.mTabDepartmentTv = null;
    target.mTabTypeTv = null;
    target.mTabPriceTv = null;
    target.mTabSortTv = null;
    target.mTabLl = null;
    target.mListRv = null;
    target.mRefreshLayout = null;

    // Each listener is removed before its view reference is dropped, so the container no longer
    // calls back into the fragment.
    tabDepartmentFl.setOnClickListener(null);
    tabDepartmentFl = null;
    tabTypeFl.setOnClickListener(null);
    tabTypeFl = null;
    tabPriceFl.setOnClickListener(null);
    tabPriceFl = null;
    tabSortFl.setOnClickListener(null);
    tabSortFl = null;
  }
}
