/*
 * Connects the views of a product row to a ProductCenterListAdapter2.ViewHolder and clears them
 * again. Each required view is found by id and cast, failing at once with the field's name if it
 * is missing or of another type. unbind nulls every field and throws on a second call.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class ProductCenterListAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private ProductCenterListAdapter2.ViewHolder target;

  @UiThread
  public ProductCenterListAdapter2$ViewHolder_ViewBinding(ProductCenterListAdapter2.ViewHolder target,
      View source) {
    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.product_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.product_price_tv, "field 'mPriceTv'", TextView.class);
    // Unlike the other product row, this control is bound as a TextView, because the adapter sets
    // its label and background.
    target.mAddShoppingIv = Utils.findRequiredViewAsType(source, R.id.product_add_shopping_cart_iv, "field 'mAddShoppingIv'", TextView.class);
    target.mSelectedCb = Utils.findRequiredViewAsType(source, R.id.product_selected_cb, "field 'mSelectedCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCenterListAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind throw.
    this.target = null;

    target.mPicIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mAddShoppingIv = null;
    target.mSelectedCb = null;
  }
}
