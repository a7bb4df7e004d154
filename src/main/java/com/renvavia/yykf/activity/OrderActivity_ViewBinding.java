/*
 * Binds OrderActivity's delivery, address, product list, coupon, totals, payment, invoice and
 * commit views to its fields by id, and routes clicks on seven of them to target.onViewClicked.
 * The constructor first lets the base class bind its own fields, then looks up each view under
 * source; a missing id or a wrong view type makes it throw with the field named. Each clickable
 * view is also kept in a field of this class so that unbind can remove its listener. unbind clears
 * every target field and listener, then calls the base unbind, and can run only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class OrderActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private OrderActivity target;

  /**
   * These seven fields hold only the clickable views, since those are the ones whose listeners
   * unbind must detach; views bound without a listener need no entry here.
   */
  private View mAddressLlView;
  private View mCouponTvView;
  private View mPayTypeTvView;
  private View mInvoiceTypeTvView;
  private View mCommitBtnView;
  private View mInvoiceContentTvView;
  private View mInvoiceTakeAddressLlView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searching from the window's decor view covers the activity's whole content hierarchy, for
    // callers that have only the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable reused for every clickable view: it is found untyped, cast into the typed
    // field, stored for unbind and given a listener.
    View view;
    target.mDeliveryInsideRb = Utils.findRequiredViewAsType(source, R.id.order_delivery_inside_rb, "field 'mDeliveryInsideRb'", RadioButton.class);
    target.mDeliverySelfRb = Utils.findRequiredViewAsType(source, R.id.order_delivery_self_rb, "field 'mDeliverySelfRb'", RadioButton.class);
    target.mDeliveryMailRb = Utils.findRequiredViewAsType(source, R.id.order_delivery_mail_rb, "field 'mDeliveryMailRb'", RadioButton.class);
    target.mDeliveryRg = Utils.findRequiredViewAsType(source, R.id.order_delivery_rg, "field 'mDeliveryRg'", RadioGroup.class);
    target.mNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.order_name_phone_tv, "field 'mNamePhoneTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'mAddressTv'", TextView.class);
    // The description names both the field and the method, so a lookup failure points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.order_address_ll, "field 'mAddressLl' and method 'onViewClicked'");
    target.mAddressLl = Utils.castView(view, R.id.order_address_ll, "field 'mAddressLl'", LinearLayout.class);
    mAddressLlView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so two quick taps produce one onViewClicked call. The clicked view is passed on so
    // the activity can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields such as this list and the totals below are looked up and cast in one step, as
    // no listener is attached.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mProductAmountTv = Utils.findRequiredViewAsType(source, R.id.order_product_amount_tv, "field 'mProductAmountTv'", TextView.class);
    // The coupon check box is bound without a listener, unlike the coupon text view next to it,
    // which is clickable.
    target.mCouponCb = Utils.findRequiredViewAsType(source, R.id.order_coupon_cb, "field 'mCouponCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.order_coupon_tv, "field 'mCouponTv' and method 'onViewClicked'");
    target.mCouponTv = Utils.castView(view, R.id.order_coupon_tv, "field 'mCouponTv'", TextView.class);
    mCouponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCouponAmountTv = Utils.findRequiredViewAsType(source, R.id.order_coupon_amount_tv, "field 'mCouponAmountTv'", TextView.class);
    target.mShipmentPriceTv = Utils.findRequiredViewAsType(source, R.id.order_shipment_price_tv, "field 'mShipmentPriceTv'", TextView.class);
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.order_total_count_tv, "field 'mTotalCountTv'", TextView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.order_total_amount_tv, "field 'mTotalAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_type_tv, "field 'mPayTypeTv' and method 'onViewClicked'");
    target.mPayTypeTv = Utils.castView(view, R.id.order_pay_type_tv, "field 'mPayTypeTv'", TextView.class);
    mPayTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Invoice type follows the same pattern as the address row: found, cast, stored, then given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.order_invoice_type_tv, "field 'mInvoiceTypeTv' and method 'onViewClicked'");
    target.mInvoiceTypeTv = Utils.castView(view, R.id.order_invoice_type_tv, "field 'mInvoiceTypeTv'", TextView.class);
    mInvoiceTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invoice radio buttons, group and layouts are bound without listeners; any reaction to
    // their changes has to be set up by the activity itself.
    target.mInvoicePersonRb = Utils.findRequiredViewAsType(source, R.id.order_invoice_person_rb, "field 'mInvoicePersonRb'", RadioButton.class);
    target.mInvoiceCompanyRb = Utils.findRequiredViewAsType(source, R.id.order_invoice_company_rb, "field 'mInvoiceCompanyRb'", RadioButton.class);
    target.mInvoiceTypeRg = Utils.findRequiredViewAsType(source, R.id.order_invoice_type_rg, "field 'mInvoiceTypeRg'", RadioGroup.class);
    target.mInvoiceTypeLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_type_ll, "field 'mInvoiceTypeLl'", LinearLayout.class);
    target.mInvoiceCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.order_invoice_company_name_et, "field 'mInvoiceCompanyNameEt'", EditText.class);
    target.mInvoiceCompanyCodeEt = Utils.findRequiredViewAsType(source, R.id.order_invoice_company_code_et, "field 'mInvoiceCompanyCodeEt'", EditText.class);
    target.mInvoiceTakeNameEt = Utils.findRequiredViewAsType(source, R.id.order_invoice_take_name_et, "field 'mInvoiceTakeNameEt'", EditText.class);
    target.mInvoiceTakePhoneEt = Utils.findRequiredViewAsType(source, R.id.order_invoice_take_phone_et, "field 'mInvoiceTakePhoneEt'", EditText.class);
    target.mInvoiceTakeAddressTv = Utils.findRequiredViewAsType(source, R.id.order_invoice_take_address_tv, "field 'mInvoiceTakeAddressTv'", TextView.class);
    target.mInvoiceInfoLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_info_ll, "field 'mInvoiceInfoLl'", LinearLayout.class);
    target.mInvoiceMailTipTv = Utils.findRequiredViewAsType(source, R.id.order_invoice_mail_tip_tv, "field 'mInvoiceMailTipTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'mCountTv'", TextView.class);
    target.mPayAmountTv = Utils.findRequiredViewAsType(source, R.id.order_pay_amount_tv, "field 'mPayAmountTv'", TextView.class);
    // The commit button shares the same handler; with debouncing, a second tap arriving before the
    // listener re-enables itself is dropped.
    view = Utils.findRequiredView(source, R.id.order_commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.order_commit_btn, "field 'mCommitBtn'", Button.class);
    mCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_invoice_content_tv, "field 'mInvoiceContentTv' and method 'onViewClicked'");
    target.mInvoiceContentTv = Utils.castView(view, R.id.order_invoice_content_tv, "field 'mInvoiceContentTv'", TextView.class);
    mInvoiceContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInvoiceCompanyNameLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_company_name_ll, "field 'mInvoiceCompanyNameLl'", LinearLayout.class);
    target.mInvoiceCompanyCodeLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_company_code_ll, "field 'mInvoiceCompanyCodeLl'", LinearLayout.class);
    target.mInvoiceTakeNameLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_take_name_ll, "field 'mInvoiceTakeNameLl'", LinearLayout.class);
    target.mInvoiceTakePhoneLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_take_phone_ll, "field 'mInvoiceTakePhoneLl'", LinearLayout.class);
    // The seventh and last clickable view; each clickable has a matching field that unbind reads,
    // so adding one means updating both places.
    view = Utils.findRequiredView(source, R.id.order_invoice_take_address_ll, "field 'mInvoiceTakeAddressLl' and method 'onViewClicked'");
    target.mInvoiceTakeAddressLl = Utils.castView(view, R.id.order_invoice_take_address_ll, "field 'mInvoiceTakeAddressLl'", LinearLayout.class);
    mInvoiceTakeAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInvoiceEmailEt = Utils.findRequiredViewAsType(source, R.id.order_invoice_email_et, "field 'mInvoiceEmailEt'", EditText.class);
    target.mInvoiceEmailLl = Utils.findRequiredViewAsType(source, R.id.order_invoice_email_ll, "field 'mInvoiceEmailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means the guard above trips on any later call, even
    // if a step below throws.
    this.target = null;

    // Nulling the view fields stops the activity from keeping references to the views after
    // unbind.
    target.mDeliveryInsideRb = null;
    target.mDeliverySelfRb = null;
    target.mDeliveryMailRb = null;
    target.mDeliveryRg = null;
    target.mNamePhoneTv = null;
    target.mAddressTv = null;
    target.mAddressLl = null;
    target.mListRv = null;
    target.mProductAmountTv = null;
    target.mCouponCb = null;
    target.mCouponTv = null;
    target.mCouponAmountTv = null;
    target.mShipmentPriceTv = null;
    target.mTotalCountTv = null;
    target.mTotalAmountTv = null;
    target.mPayTypeTv = null;
    target.mInvoiceTypeTv = null;
    target.mInvoicePersonRb = null;
    target.mInvoiceCompanyRb = null;
    target.mInvoiceTypeRg = null;
    target.mInvoiceTypeLl = null;
    target.mInvoiceCompanyNameEt = null;
    target.mInvoiceCompanyCodeEt = null;
    target.mInvoiceTakeNameEt = null;
    target.mInvoiceTakePhoneEt = null;
    target.mInvoiceTakeAddressTv = null;
    target.mInvoiceInfoLl = null;
    target.mInvoiceMailTipTv = null;
    target.mCountTv = null;
    target.mPayAmountTv = null;
    target.mCommitBtn = null;
    target.mInvoiceContentTv = null;
    target.mInvoiceCompanyNameLl = null;
    target.mInvoiceCompanyCodeLl = null;
    target.mInvoiceTakeNameLl = null;
    target.mInvoiceTakePhoneLl = null;
    target.mInvoiceTakeAddressLl = null;
    target.mInvoiceEmailEt = null;
    target.mInvoiceEmailLl = null;

    // Each stored view drops its listener, which held target; these calls rely on the constructor
    // having assigned all seven fields.
    mAddressLlView.setOnClickListener(null);
    mAddressLlView = null;
    mCouponTvView.setOnClickListener(null);
    mCouponTvView = null;
    mPayTypeTvView.setOnClickListener(null);
    mPayTypeTvView = null;
    mInvoiceTypeTvView.setOnClickListener(null);
    mInvoiceTypeTvView = null;
    mCommitBtnView.setOnClickListener(null);
    mCommitBtnView = null;
    mInvoiceContentTvView.setOnClickListener(null);
    mInvoiceContentTvView = null;
    mInvoiceTakeAddressLlView.setOnClickListener(null);
    mInvoiceTakeAddressLlView = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
