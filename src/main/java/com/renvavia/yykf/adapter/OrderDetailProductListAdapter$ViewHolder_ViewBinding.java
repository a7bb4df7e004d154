/*
 * Fills the six view fields of an OrderDetailProductListAdapter.ViewHolder from a row view by id,
 * and empties them again on unbind. The constructor runs when the ViewHolder calls
 * ButterKnife.bind; unbind may run once, and a second call throws.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

public class OrderDetailProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailProductListAdapter.ViewHolder target;

  @UiThread
  public OrderDetailProductListAdapter$ViewHolder_ViewBinding(
      OrderDetailProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, and the quoted field name is used in the
    // error when it is missing.
    target.mChildOrderIdTv = Utils.findRequiredViewAsType(source, R.id.child_order_id_tv, "field 'mChildOrderIdTv'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
    target.mGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'mGoodsNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailProductListAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, any second unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mChildOrderIdTv = null;
    target.mGoodsImg = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mRefundTv = null;
    target.mGoodsNumTv = null;
  }
}
