/*
 * Binds the product-center screen's views into fields of its activity and sends clicks on six
 * views to one handler, onViewClicked, which tells them apart by the view passed in. The
 * constructor looks up each required view under the given root and stores typed references on the
 * target. It also keeps the clickable views in its own fields so that unbind can detach their
 * listeners. unbind may run once after construction: it clears the target's fields and listeners,
 * then calls the base binding's unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCenterActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Kept until unbind; it is null afterwards, which is how a second unbind call is detected.
   */
  private ProductCenterActivity target;

  /**
   * Each of these view fields holds a clicked view only so unbind can remove its listener later,
   * separately from the references stored on the target.
   */
  private View view7f07046e;

  private View view7f070032;

  private View view7f07043d;

  private View view7f070452;

  private View view7f070448;

  private View view7f070450;

  @UiThread
  public ProductCenterActivity_ViewBinding(ProductCenterActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCenterActivity_ViewBinding(final ProductCenterActivity target, View source) {
    // The base binding runs first over the same root view, before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.title_bar_left_iv, "field 'mTitleBarLeftIv' and method 'onViewClicked'");
    target.mTitleBarLeftIv = Utils.castView(view, R.id.title_bar_left_iv, "field 'mTitleBarLeftIv'", ImageView.class);
    view7f07046e = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks until the main thread
    // re-enables clicks, then forwards to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBarSearchEt = Utils.findRequiredViewAsType(source, R.id.title_bar_search_et, "field 'mTitleBarSearchEt'", EditText.class);
    target.mTabDepartmentTv = Utils.findRequiredViewAsType(source, R.id.tab_department_tv, "field 'mTabDepartmentTv'", TextView.class);
    target.mTabTypeTv = Utils.findRequiredViewAsType(source, R.id.tab_type_tv, "field 'mTabTypeTv'", TextView.class);
    target.mTabPriceTv = Utils.findRequiredViewAsType(source, R.id.tab_price_tv, "field 'mTabPriceTv'", TextView.class);
    target.mTabSortTv = Utils.findRequiredViewAsType(source, R.id.tab_sort_tv, "field 'mTabSortTv'", TextView.class);
    target.mTabLl = Utils.findRequiredViewAsType(source, R.id.product_center_tab_ll, "field 'mTabLl'", LinearLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_prod_tv, "field 'mAddProdTv' and method 'onViewClicked'");
    target.mAddProdTv = Utils.castView(view, R.id.add_prod_tv, "field 'mAddProdTv'", TextView.class);
    view7f070032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tab containers get only a click listener and no field; their label TextViews were
    // bound above as separate fields.
    view = Utils.findRequiredView(source, R.id.tab_department_fl, "method 'onViewClicked'");
    view7f07043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_type_fl, "method 'onViewClicked'");
    view7f070452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_price_fl, "method 'onViewClicked'");
    view7f070448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sort_fl, "method 'onViewClicked'");
    view7f070450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductCenterActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarLeftIv = null;
    target.mTitleBarSearchEt = null;
    target.mTabDepartmentTv = null;
    target.mTabTypeTv = null;
    target.mTabPriceTv = null;
    target.mTabSortTv = null;
    target.mTabLl = null;
    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mAddProdTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the target.
    view7f07046e.setOnClickListener(null);
    view7f07046e = null;
    view7f070032.setOnClickListener(null);
    view7f070032 = null;
    view7f07043d.setOnClickListener(null);
    view7f07043d = null;
    view7f070452.setOnClickListener(null);
    view7f070452 = null;
    view7f070448.setOnClickListener(null);
    view7f070448 = null;
    view7f070450.setOnClickListener(null);
    view7f070450 = null;

    // The base class's cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
