/*
 * Binds OrderDetailActivity's annotated fields to views in the layout and connects its four
 * clickable views to onViewClicked. The constructor looks up each view by id under the source view
 * and throws if one is missing or has the wrong type. It keeps the clickable views so unbind can
 * detach their listeners later. unbind clears every field on the activity and those listeners,
 * then lets the base binding release its own; a second call throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a cleared binding is detected.
   */
  private OrderDetailActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View shippingInfoLlView;

  private View bottomBtn1View;

  private View bottomBtn2View;

  private View bottomBtn3View;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding runs first, with the same target and source.
    super(target, source);

    this.target = target;

    View view;
    target.mShippingInfoTv = Utils.findRequiredViewAsType(source, R.id.shipping_info_tv, "field 'mShippingInfoTv'", TextView.class);
    target.mShippingTimeTv = Utils.findRequiredViewAsType(source, R.id.shipping_time_tv, "field 'mShippingTimeTv'", TextView.class);
    // The lookup throws when no view has this id, and its message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.shipping_info_ll, "field 'mShippingInfoLl' and method 'onViewClicked'");
    target.mShippingInfoLl = Utils.castView(view, R.id.shipping_info_ll, "field 'mShippingInfoLl'", LinearLayout.class);
    shippingInfoLlView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShippingNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.shipping_name_phone_tv, "field 'mShippingNamePhoneTv'", TextView.class);
    target.mShippingAddressTv = Utils.findRequiredViewAsType(source, R.id.shipping_address_tv, "field 'mShippingAddressTv'", TextView.class);
    target.mShippingAddressLl = Utils.findRequiredViewAsType(source, R.id.shipping_address_ll, "field 'mShippingAddressLl'", LinearLayout.class);
    target.mOrderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'mOrderNumTv'", TextView.class);
    target.mProductListRv = Utils.findRequiredViewAsType(source, R.id.product_list_rv, "field 'mProductListRv'", RecyclerView.class);
    target.mShippingTypeTv = Utils.findRequiredViewAsType(source, R.id.shipping_type_tv, "field 'mShippingTypeTv'", TextView.class);
    target.mShippingMoneyTv = Utils.findRequiredViewAsType(source, R.id.shipping_money_tv, "field 'mShippingMoneyTv'", TextView.class);
    target.mCouponUsedTv = Utils.findRequiredViewAsType(source, R.id.coupon_used_tv, "field 'mCouponUsedTv'", TextView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    target.mInvoiceInfoRv = Utils.findRequiredViewAsType(source, R.id.invoice_info_rv, "field 'mInvoiceInfoRv'", RecyclerView.class);
    target.mOrderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'mOrderInfoLl'", LinearLayout.class);
    // Each bottom button follows the same steps: look it up, cast it to TextView, keep it for
    // unbind and give it a debounced listener. That listener forwards to onViewClicked, which
    // tells the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.bottom_btn_1, "field 'mBottomBtn1' and method 'onViewClicked'");
    target.mBottomBtn1 = Utils.castView(view, R.id.bottom_btn_1, "field 'mBottomBtn1'", TextView.class);
    bottomBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn_2, "field 'mBottomBtn2' and method 'onViewClicked'");
    target.mBottomBtn2 = Utils.castView(view, R.id.bottom_btn_2, "field 'mBottomBtn2'", TextView.class);
    bottomBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn_3, "field 'mBottomBtn3' and method 'onViewClicked'");
    target.mBottomBtn3 = Utils.castView(view, R.id.bottom_btn_3, "field 'mBottomBtn3'", TextView.class);
    bottomBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomBtnFl = Utils.findRequiredViewAsType(source, R.id.bottom_btn_fl, "field 'mBottomBtnFl'", FrameLayout.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reading target and then nulling it makes a second unbind throw instead of acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShippingInfoTv = null;
    target.mShippingTimeTv = null;
    target.mShippingInfoLl = null;
    target.mShippingNamePhoneTv = null;
    target.mShippingAddressTv = null;
    target.mShippingAddressLl = null;
    target.mOrderNumTv = null;
    target.mProductListRv = null;
    target.mShippingTypeTv = null;
    target.mShippingMoneyTv = null;
    target.mCouponUsedTv = null;
    target.mTotalMoneyTv = null;
    target.mInvoiceInfoRv = null;
    target.mOrderInfoLl = null;
    target.mBottomBtn1 = null;
    target.mBottomBtn2 = null;
    target.mBottomBtn3 = null;
    target.mBottomBtnFl = null;
    target.mStatusTv = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    shippingInfoLlView.setOnClickListener(null);
    shippingInfoLlView = null;
    bottomBtn1View.setOnClickListener(null);
    bottomBtn1View = null;
    bottomBtn2View.setOnClickListener(null);
    bottomBtn2View = null;
    bottomBtn3View.setOnClickListener(null);
    bottomBtn3View = null;

    // The base binding's fields are released last, after this class's own.
    super.unbind();
  }
}
