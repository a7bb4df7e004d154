/*
 * Wires ApplyDetailActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each id under the given root view, casts it and stores it on the
 * activity, and gives the four clickable views a debouncing listener that forwards to
 * onViewClicked. It also keeps its own references to those clickable views, so unbind can detach
 * their listeners after clearing the activity's fields.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class ApplyDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private ApplyDetailActivity target;

  /**
   * Kept only so unbind can remove click listeners; submit_tv has no field on the activity, so
   * submitTvView is its sole reference.
   */
  private View goodsStateTvView;
  private View causeTvView;
  private View exChangeTvView;
  private View submitTvView;

  @UiThread
  public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView throws when the view has another type, so a layout change fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.goods_state_tv, "field 'mGoodsStateTv' and method 'onViewClicked'");
    target.mGoodsStateTv = Utils.castView(view, R.id.goods_state_tv, "field 'mGoodsStateTv'", TextView.class);
    goodsStateTvView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cause_tv, "field 'mCauseTv' and method 'onViewClicked'");
    target.mCauseTv = Utils.castView(view, R.id.cause_tv, "field 'mCauseTv'", TextView.class);
    causeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex_change_tv, "field 'mExChangeTv' and method 'onViewClicked'");
    target.mExChangeTv = Utils.castView(view, R.id.ex_change_tv, "field 'mExChangeTv'", TextView.class);
    exChangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefundMoneyLL = Utils.findRequiredViewAsType(source, R.id.refund_money_ll, "field 'mRefundMoneyLL'", LinearLayout.class);
    target.mExChangeRL = Utils.findRequiredViewAsType(source, R.id.ex_change_rl, "field 'mExChangeRL'", RelativeLayout.class);
    target.mShuoMingTv = Utils.findRequiredViewAsType(source, R.id.shuoming_tv, "field 'mShuoMingTv'", TextView.class);
    target.mRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerViewImg'", RecyclerView.class);
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.apply_sale_goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.refund_money_tv, "field 'mMoneyTv'", TextView.class);
    target.mMemoEt = Utils.findRequiredViewAsType(source, R.id.shuoming_et, "field 'mMemoEt'", EditText.class);
    // submit_tv is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once: target is cleared first, so a second call throws.
   */
  @Override
  public void unbind() {
    ApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a layout that is being torn
    // down.
    target.mTopActionBar = null;
    target.mGoodsStateTv = null;
    target.mCauseTv = null;
    target.mExChangeTv = null;
    target.mRefundMoneyLL = null;
    target.mExChangeRL = null;
    target.mShuoMingTv = null;
    target.mRecyclerViewImg = null;
    target.mGoodsRv = null;
    target.mMoneyTv = null;
    target.mMemoEt = null;

    // Detaching the listeners stops late clicks from reaching the activity after unbinding.
    goodsStateTvView.setOnClickListener(null);
    goodsStateTvView = null;
    causeTvView.setOnClickListener(null);
    causeTvView = null;
    exChangeTvView.setOnClickListener(null);
    exChangeTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
