/*
 * Butter Knife binding for AddBankCardActivity: it assigns all eight view fields, attaches a focus
 * listener to the card number field that forwards to onFocusChange, and attaches click listeners
 * on the send-code label and commit button that forward to onViewClicked. The three views with
 * listeners are also kept in fields so unbind can remove those listeners after clearing the
 * activity's fields.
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

public class AddBankCardActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private AddBankCardActivity target;

  private View cardNumberEtView;

  private View sendCodeTvView;

  private View commitBtnView;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view is both a field and a listener source, so it is found once and then cast; castView
    // checks that it really is an EditText.
    view = Utils.findRequiredView(source, R.id.card_number_et, "field 'mCardNumberEt' and method 'onFocusChange'");
    target.mCardNumberEt = Utils.castView(view, R.id.card_number_et, "field 'mCardNumberEt'", EditText.class);
    cardNumberEtView = view;
    // A plain focus listener rather than a debouncing one; only the hasFocus flag is forwarded, so
    // the activity runs the card lookup when focus is lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p1);
      }
    });
    target.mCardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'mCardNameTv'", TextView.class);
    target.mUserNumberEt = Utils.findRequiredViewAsType(source, R.id.user_number_et, "field 'mUserNumberEt'", EditText.class);
    target.mIdEt = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'mIdEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'mSendCodeTv' and method 'onViewClicked'");
    target.mSendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'mSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // Send-code and commit share onViewClicked, which dispatches on the view id; debouncing keeps
    // a fast double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'mVerifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commit_btn, "field 'mCommitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled first and listeners detached after, so none of the views keeps a reference
   * back to the activity once unbinding is done.
   */
  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardNumberEt = null;
    target.mCardNameTv = null;
    target.mUserNumberEt = null;
    target.mIdEt = null;
    target.mPhoneEt = null;
    target.mSendCodeTv = null;
    target.mVerifyCodeEt = null;
    target.mCommitBtn = null;

    cardNumberEtView.setOnFocusChangeListener(null);
    cardNumberEtView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}
