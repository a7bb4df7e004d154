/*
 * Binds the tab bar's child views and tab clicks by finding each required id inside the source
 * view and writing the result into the TabBar's fields. Ten icon and label views are found and
 * type-checked directly. Five tab containers are found, cast, kept in private fields and given
 * debounced listeners that all forward the clicked view to one onViewClicked handler. unbind
 * undoes this exactly once: it nulls every bound field, then detaches the five listeners through
 * the kept references, and a second call throws.
 */
package com.renvavia.yykf.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.renvavia.yykf.R;

public class TabBar_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and the null check there rejects a
   * second call.
   */
  private TabBar target;

  /**
   * Each tab container is also kept here, because unbind nulls the target's own fields before it
   * detaches the listeners.
   */
  private View indexLlView;

  private View productCenterLlView;

  private View shoppingCartLlView;

  private View mineLlView;

  private View medicalOrderLlView;

  @UiThread
  public TabBar_ViewBinding(TabBar target) {
    // The TabBar is itself the root view, so its own children are searched for every id.
    this(target, target);
  }

  @UiThread
  public TabBar_ViewBinding(final TabBar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.mIndexIv = Utils.findRequiredViewAsType(source, R.id.tab_index_iv, "field 'mIndexIv'", BGABadgeImageView.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.tab_index_tv, "field 'mIndexTv'", TextView.class);
    target.mProductCenterIv = Utils.findRequiredViewAsType(source, R.id.tab_product_center_iv, "field 'mProductCenterIv'", BGABadgeImageView.class);
    target.mProductCenterTv = Utils.findRequiredViewAsType(source, R.id.tab_product_center_tv, "field 'mProductCenterTv'", TextView.class);
    target.mShoppingCartIv = Utils.findRequiredViewAsType(source, R.id.tab_shopping_cart_iv, "field 'mShoppingCartIv'", BGABadgeImageView.class);
    target.mShoppingCartTv = Utils.findRequiredViewAsType(source, R.id.tab_shopping_cart_tv, "field 'mShoppingCartTv'", TextView.class);
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.tab_mine_iv, "field 'mMineIv'", BGABadgeImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_tv, "field 'mMineTv'", TextView.class);
    target.mMedicalOrderIv = Utils.findRequiredViewAsType(source, R.id.tab_medical_order_iv, "field 'mMedicalOrderIv'", BGABadgeImageView.class);
    target.mMedicalOrderTv = Utils.findRequiredViewAsType(source, R.id.tab_medical_order_tv, "field 'mMedicalOrderTv'", TextView.class);
    // A container needs both a field and a listener, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tab_index_ll, "field 'mIndexLl' and method 'onViewClicked'");
    target.mIndexLl = Utils.castView(view, R.id.tab_index_ll, "field 'mIndexLl'", BGABadgeLinearLayout.class);
    indexLlView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs share this handler; the target tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_product_center_ll, "field 'mProductCenterLl' and method 'onViewClicked'");
    target.mProductCenterLl = Utils.castView(view, R.id.tab_product_center_ll, "field 'mProductCenterLl'", BGABadgeLinearLayout.class);
    productCenterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_shopping_cart_ll, "field 'mShoppingCartLl' and method 'onViewClicked'");
    target.mShoppingCartLl = Utils.castView(view, R.id.tab_shopping_cart_ll, "field 'mShoppingCartLl'", BGABadgeLinearLayout.class);
    shoppingCartLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine_ll, "field 'mMineLl' and method 'onViewClicked'");
    target.mMineLl = Utils.castView(view, R.id.tab_mine_ll, "field 'mMineLl'", BGABadgeLinearLayout.class);
    mineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_medical_order_ll, "field 'mMedicalOrderLl' and method 'onViewClicked'");
    target.mMedicalOrderLl = Utils.castView(view, R.id.tab_medical_order_ll, "field 'mMedicalOrderLl'", BGABadgeLinearLayout.class);
    medicalOrderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The centre layout is only bound and gets no listener, so unbind only nulls its field.
    target.mCenterSpaceLL = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'mCenterSpaceLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBar target = this.target;
    // Fails fast when unbind runs twice on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above even if a step below throws.
    this.target = null;

    target.mIndexIv = null;
    target.mIndexTv = null;
    target.mProductCenterIv = null;
    target.mProductCenterTv = null;
    target.mShoppingCartIv = null;
    target.mShoppingCartTv = null;
    target.mMineIv = null;
    target.mMineTv = null;
    target.mMedicalOrderIv = null;
    target.mMedicalOrderTv = null;
    target.mIndexLl = null;
    target.mProductCenterLl = null;
    target.mShoppingCartLl = null;
    target.mMineLl = null;
    target.mMedicalOrderLl = null;
    target.mCenterSpaceLL = null;

    // Listeners come off through the stored views because the target's container fields were
    // nulled above.
    indexLlView.setOnClickListener(null);
    indexLlView = null;
    productCenterLlView.setOnClickListener(null);
    productCenterLlView = null;
    shoppingCartLlView.setOnClickListener(null);
    shoppingCartLlView = null;
    mineLlView.setOnClickListener(null);
    mineLlView = null;
    medicalOrderLlView.setOnClickListener(null);
    medicalOrderLlView = null;
  }
}
