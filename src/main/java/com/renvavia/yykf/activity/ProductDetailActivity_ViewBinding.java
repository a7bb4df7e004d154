/*
 * Binds the views of the product detail screen into fields of a ProductDetailActivity, sends
 * clicks from ten of those views to its single onViewClicked method, and undoes all of this on
 * unbind. The constructor looks up each view by id in the given source tree, and a view that is
 * required but absent makes the lookup fail at bind time. Each clickable view is also kept in a
 * private field here, so unbind can later detach its listener. unbind may run only once per
 * binding: it clears the target's fields and listeners, then releases the base binding, and a
 * second call throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null here marks a binding that is already
   * cleared.
   */
  private ProductDetailActivity target;

  /**
   * These ten fields keep every view that got a click listener. They include the back, choice-size
   * and change-product views, which have no field in the activity, so unbind can reach those views
   * only through these references.
   */
  private View productTvView;
  private View commentTvView;
  private View shoppingCartIvView;
  private View shareTvView;
  private View toHomeTvView;
  private View buyBtnView;
  private View addCartBtnView;
  private View backIvView;
  private View choiceSizeLlView;
  private View changeProductBtnView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The base binding runs first, so the views bound by the superclass are already set before
    // this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing. It names
    // both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.product_detail_product_tv, "field 'mProductTv' and method 'onViewClicked'");
    target.mProductTv = Utils.castView(view, R.id.product_detail_product_tv, "field 'mProductTv'", TextView.class);
    productTvView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, so rapid taps lead to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler, which tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_comment_tv, "field 'mCommentTv' and method 'onViewClicked'");
    target.mCommentTv = Utils.castView(view, R.id.product_detail_comment_tv, "field 'mCommentTv'", TextView.class);
    commentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_shopping_cart_iv, "field 'mShoppingCartIv' and method 'onViewClicked'");
    target.mShoppingCartIv = Utils.castView(view, R.id.product_detail_shopping_cart_iv, "field 'mShoppingCartIv'", BGABadgeImageView.class);
    shoppingCartIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are looked up and cast in one call, and no reference to them is
    // kept here because they have no listener to remove.
    target.mPicVp = Utils.findRequiredViewAsType(source, R.id.product_detail_pic_vp, "field 'mPicVp'", ViewPager.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.product_detail_name_tv, "field 'mNameTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.product_detail_content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_detail_share_tv, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = Utils.castView(view, R.id.product_detail_share_tv, "field 'mShareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.product_detail_price_tv, "field 'mPriceTv'", TextView.class);
    target.mShipmentPriceTv = Utils.findRequiredViewAsType(source, R.id.product_detail_shipment_price_tv, "field 'mShipmentPriceTv'", TextView.class);
    target.mSalesTv = Utils.findRequiredViewAsType(source, R.id.product_detail_sales_tv, "field 'mSalesTv'", TextView.class);
    target.mInventoryNumTv = Utils.findRequiredViewAsType(source, R.id.product_detail_inventory_num_tv, "field 'mInventoryNumTv'", TextView.class);
    target.mChoiceSizeTv = Utils.findRequiredViewAsType(source, R.id.product_detail_choice_size_tv, "field 'mChoiceSizeTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.product_detail_tv, "field 'mDetailTv'", TextView.class);
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.product_detail_comment_rv, "field 'mCommentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_detail_to_home_tv, "field 'mToHomeTv' and method 'onViewClicked'");
    target.mToHomeTv = Utils.castView(view, R.id.product_detail_to_home_tv, "field 'mToHomeTv'", TextView.class);
    toHomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCollectCb = Utils.findRequiredViewAsType(source, R.id.product_detail_collect_cb, "field 'mCollectCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.product_detail_buy_btn, "field 'mBuyBtn' and method 'onViewClicked'");
    target.mBuyBtn = Utils.castView(view, R.id.product_detail_buy_btn, "field 'mBuyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_add_cart_btn, "field 'mAddCartBtn' and method 'onViewClicked'");
    target.mAddCartBtn = Utils.castView(view, R.id.product_detail_add_cart_btn, "field 'mAddCartBtn'", Button.class);
    addCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.product_detail_scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.product_detail_comment_count_tv, "field 'mCommentCountTv'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", MagicIndicator.class);
    // mBuyRl and mChangeProductFl are stored as plain View with no cast, so any view type in the
    // layout is accepted for these ids.
    target.mBuyRl = Utils.findRequiredView(source, R.id.buy_rl, "field 'mBuyRl'");
    target.mChangeProductFl = Utils.findRequiredView(source, R.id.change_product_fl, "field 'mChangeProductFl'");
    // Bound only for its click, with no field set in the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_choice_size_ll, "method 'onViewClicked'");
    choiceSizeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_product_btn, "method 'onViewClicked'");
    changeProductBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A repeated unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's view fields drops its references into the destroyed view tree.
    target.mProductTv = null;
    target.mCommentTv = null;
    target.mShoppingCartIv = null;
    target.mPicVp = null;
    target.mNameTv = null;
    target.mContentTv = null;
    target.mShareTv = null;
    target.mPriceTv = null;
    target.mShipmentPriceTv = null;
    target.mSalesTv = null;
    target.mInventoryNumTv = null;
    target.mChoiceSizeTv = null;
    target.mDetailTv = null;
    target.mCommentRv = null;
    target.mToHomeTv = null;
    target.mCollectCb = null;
    target.mBuyBtn = null;
    target.mAddCartBtn = null;
    target.mScrollView = null;
    target.mCommentCountTv = null;
    target.mIndicator = null;
    target.mBuyRl = null;
    target.mChangeProductFl = null;

    // The anonymous listeners capture the target activity, so they are removed from each view
    // before the view references are dropped.
    productTvView.setOnClickListener(null);
    productTvView = null;
    commentTvView.setOnClickListener(null);
    commentTvView = null;
    shoppingCartIvView.setOnClickListener(null);
    shoppingCartIvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    toHomeTvView.setOnClickListener(null);
    toHomeTvView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    addCartBtnView.setOnClickListener(null);
    addCartBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    choiceSizeLlView.setOnClickListener(null);
    choiceSizeLlView = null;
    changeProductBtnView.setOnClickListener(null);
    changeProductBtnView = null;

    // The base binding is released last, after this subclass has cleared its own state.
    super.unbind();
  }
}
