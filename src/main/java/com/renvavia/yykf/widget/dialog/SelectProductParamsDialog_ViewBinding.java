/*
 * Binds the views of SelectProductParamsDialog into its fields and sends clicks on four of them to
 * its onViewClicked. The constructor looks up each id in the source view. A missing id or a view
 * of the wrong type throws an exception that names the field. It keeps the clickable views so that
 * unbind can detach their listeners. unbind nulls every field and listener and may run once; a
 * second call throws.
 */
package com.renvavia.yykf.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

public class SelectProductParamsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SelectProductParamsDialog target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View closeIvView;

  private View confirmBtnView;

  private View lessTvView;

  private View addTvView;

  @UiThread
  public SelectProductParamsDialog_ViewBinding(SelectProductParamsDialog target) {
    // The dialog's content is set in BaseDialog's constructor, so the decor view holds every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProductParamsDialog_ViewBinding(final SelectProductParamsDialog target, View source) {
    this.target = target;

    View view;
    // The close image both fills a field and takes clicks, so it is first found as a plain View
    // and then cast, keeping the untyped reference for listener removal.
    view = Utils.findRequiredView(source, R.id.dialog_close_iv, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.dialog_close_iv, "field 'mCloseIv'", ImageView.class);
    closeIvView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks on any of its listeners
    // until a posted re-enable runs on the main thread, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view that only fills a field is looked up and type-checked in one step, and no extra
    // reference is kept.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.dialog_params_list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
    target.mConfirmBtn = Utils.castView(view, R.id.dialog_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.dialog_pic_iv, "field 'mPicIv'", RoundImageView.class);
    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_product_name_tv, "field 'mProductNameTv'", TextView.class);
    target.mProductStorageTv = Utils.findRequiredViewAsType(source, R.id.dialog_product_storage_tv, "field 'mProductStorageTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.dialog_price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_less_tv, "field 'mLessTv' and method 'onViewClicked'");
    target.mLessTv = Utils.castView(view, R.id.dialog_less_tv, "field 'mLessTv'", TextView.class);
    lessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.dialog_count_tv, "field 'mCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.dialog_add_tv, "field 'mAddTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProductParamsDialog target = this.target;
    // Stops a second unbind, which would otherwise run on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mListRv = null;
    target.mConfirmBtn = null;
    target.mPicIv = null;
    target.mProductNameTv = null;
    target.mProductStorageTv = null;
    target.mPriceTv = null;
    target.mLessTv = null;
    target.mCountTv = null;
    target.mAddTv = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    lessTvView.setOnClickListener(null);
    lessTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
