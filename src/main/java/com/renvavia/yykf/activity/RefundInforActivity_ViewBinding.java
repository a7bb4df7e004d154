/*
 * Connects RefundInforActivity's annotated fields to the views of its layout and routes clicks on
 * four of them (the mail option, the self-return option, the select row and the send button) to
 * the activity's single onViewClicked handler. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity. The clickable views are also kept in this
 * object so unbind can remove their listeners. unbind must run only once; after it the activity's
 * view fields are null.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class RefundInforActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RefundInforActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the other three View fields
   * below serve the same purpose.
   */
  private View viewMailTv;

  private View viewSelfRefundTv;

  private View viewSelectRl;

  private View viewSendTv;

  @UiThread
  public RefundInforActivity_ViewBinding(RefundInforActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundInforActivity_ViewBinding(final RefundInforActivity target, View source) {
    // The parent binding runs first and binds whatever fields the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mStatuLL = Utils.findRequiredViewAsType(source, R.id.statu_ll, "field 'mStatuLL'", LinearLayout.class);
    // Looked up as a plain View first because it needs both a field cast and a click listener; a
    // missing id or a view of another type fails here with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.e_mail_tv, "field 'mMailTv' and method 'onViewClicked'");
    target.mMailTv = Utils.castView(view, R.id.e_mail_tv, "field 'mMailTv'", TextView.class);
    viewMailTv = view;
    // All four listeners call the same target.onViewClicked, so the activity must tell the sources
    // apart by the clicked view's id; the debouncing listener ignores a click that follows another
    // one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_return_tv, "field 'mSelfRefundTv' and method 'onViewClicked'");
    target.mSelfRefundTv = Utils.castView(view, R.id.self_return_tv, "field 'mSelfRefundTv'", TextView.class);
    viewSelfRefundTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEMailLL = Utils.findRequiredViewAsType(source, R.id.e_mail_ll, "field 'mEMailLL'", LinearLayout.class);
    target.mAddresHintTv = Utils.findRequiredViewAsType(source, R.id.address_hint_tv, "field 'mAddresHintTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'mAddressDetailTv'", TextView.class);
    target.mSelfRefundLL = Utils.findRequiredViewAsType(source, R.id.self_refund_ll, "field 'mSelfRefundLL'", LinearLayout.class);
    target.mRefundAddressEt = Utils.findRequiredViewAsType(source, R.id.refund_address_et, "field 'mRefundAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_rl, "field 'mSelectRL' and method 'onViewClicked'");
    target.mSelectRL = Utils.castView(view, R.id.select_rl, "field 'mSelectRL'", RelativeLayout.class);
    viewSelectRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSelectTv is bound to the view with id middle_tv.
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'mSelectTv'", TextView.class);
    target.mFreightNumEt = Utils.findRequiredViewAsType(source, R.id.freight_bill_et, "field 'mFreightNumEt'", EditText.class);
    target.mShuomingEt = Utils.findRequiredViewAsType(source, R.id.shuoming_et, "field 'mShuomingEt'", EditText.class);
    target.mShuomingNumTv = Utils.findRequiredViewAsType(source, R.id.shuoming_num_tv, "field 'mShuomingNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'mSendTv' and method 'onViewClicked'");
    target.mSendTv = Utils.castView(view, R.id.send_tv, "field 'mSendTv'", TextView.class);
    viewSendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundInforActivity target = this.target;
    // Unbinding twice is not supported: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after unbinding.
    target.mTopActionBar = null;
    target.mStatuLL = null;
    target.mMailTv = null;
    target.mSelfRefundTv = null;
    target.mEMailLL = null;
    target.mAddresHintTv = null;
    target.mAddressDetailTv = null;
    target.mSelfRefundLL = null;
    target.mRefundAddressEt = null;
    target.mSelectRL = null;
    target.mSelectTv = null;
    target.mFreightNumEt = null;
    target.mShuomingEt = null;
    target.mShuomingNumTv = null;
    target.mSendTv = null;

    // Removing the listeners breaks the link from each view back to the activity, since every
    // anonymous listener holds target.
    viewMailTv.setOnClickListener(null);
    viewMailTv = null;
    viewSelfRefundTv.setOnClickListener(null);
    viewSelfRefundTv = null;
    viewSelectRl.setOnClickListener(null);
    viewSelectRl = null;
    viewSendTv.setOnClickListener(null);
    viewSendTv = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
