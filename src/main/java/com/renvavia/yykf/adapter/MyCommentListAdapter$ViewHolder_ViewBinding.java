/*
 * ButterKnife binding for the comment row holder. The constructor looks up each annotated view in
 * the row, stores it on the holder, and wires the order and comment buttons to the holder's
 * onViewClicked. unbind reverses this by clearing the view fields and detaching both listeners. It
 * may run only once per binding.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

public class MyCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentListAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the listener set on the order button; the comment button field below
   * serves the same purpose.
   */
  private View toOrderClickView;

  private View toCommentClickView;

  @UiThread
  public MyCommentListAdapter$ViewHolder_ViewBinding(final MyCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // of another type, so the row layout and the holder fields must stay in step.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.item_my_comment_pic_iv, "field 'mPicIv'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.item_my_comment_name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.item_my_comment_price_tv, "field 'mPriceTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.item_my_comment_num_tv, "field 'mNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_my_comment_to_order_tv, "field 'mToOrderTv' and method 'onViewClicked'");
    target.mToOrderTv = Utils.castView(view, R.id.item_my_comment_to_order_tv, "field 'mToOrderTv'", TextView.class);
    toOrderClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post. This means rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_comment_to_comment_tv, "field 'mToCommentTv' and method 'onViewClicked'");
    target.mToCommentTv = Utils.castView(view, R.id.item_my_comment_to_comment_tv, "field 'mToCommentTv'", TextView.class);
    toCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.item_my_comment_order_id_tv, "field 'mOrderIdTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.item_my_comment_status_tv, "field 'mStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListAdapter.ViewHolder target = this.target;
    // target is nulled by the first call, so a second unbind throws here instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mNumTv = null;
    target.mToOrderTv = null;
    target.mToCommentTv = null;
    target.mOrderIdTv = null;
    target.mStatusTv = null;

    // Removing the listeners drops their reference to the holder; the nulling below releases the
    // views themselves.
    toOrderClickView.setOnClickListener(null);
    toOrderClickView = null;
    toCommentClickView.setOnClickListener(null);
    toCommentClickView = null;
  }
}
