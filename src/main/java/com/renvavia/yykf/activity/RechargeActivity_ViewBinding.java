/*
 * Binds RechargeActivity's balance, amount, pay-type and confirm views. Clicks on the pay-type
 * text and the confirm button go to onViewClicked, and both views are kept here so unbind can
 * detach their listeners. unbind clears the activity's fields, removes those listeners and then
 * releases the base binding, and it throws if called a second time.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private RechargeActivity target;

  private View payTypeTvView;
  private View confirmBtnView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the root, so every id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.recharge_balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.recharge_amount_et, "field 'mAmountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_pay_type_tv, "field 'mPayTypeTv' and method 'onViewClicked'");
    target.mPayTypeTv = Utils.castView(view, R.id.recharge_pay_type_tv, "field 'mPayTypeTv'", TextView.class);
    payTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.recharge_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mAmountEt = null;
    target.mPayTypeTv = null;
    target.mConfirmBtn = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    payTypeTvView.setOnClickListener(null);
    payTypeTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}
