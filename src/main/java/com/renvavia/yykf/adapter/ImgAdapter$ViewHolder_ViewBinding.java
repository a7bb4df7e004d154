/*
 * ButterKnife view binding for one ImgAdapter row. The constructor finds the image and the "add"
 * layout in the row, stores them in the holder's fields, and routes taps on the add layout to the
 * holder's onViewClicked. unbind reverses this.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

public class ImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f07002e;

  @UiThread
  public ImgAdapter$ViewHolder_ViewBinding(final ImgAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.add_item_ll, "field 'mAddItemLl' and method 'onViewClicked'");
    target.mAddItemLl = Utils.castView(view, R.id.add_item_ll, "field 'mAddItemLl'", LinearLayout.class);
    view7f07002e = view;
    // The debouncing listener ignores rapid repeat taps, so one tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mAddItemLl = null;

    // Removing the listener releases the anonymous class's hold on the old holder.
    view7f07002e.setOnClickListener(null);
    view7f07002e = null;
  }
}
