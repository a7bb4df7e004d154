/*
 * ButterKnife binding for BottomSelectItemDialog. It assigns the list and button fields from the
 * dialog's decor view, sends button clicks to onViewClicked, and unbind clears the fields and the
 * listener again. The one-argument constructor needs the dialog's window to exist already.
 */
package com.renvavia.yykf.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class BottomSelectItemDialog_ViewBinding implements Unbinder {
  private BottomSelectItemDialog target;

  private View view7f070102;

  @UiThread
  public BottomSelectItemDialog_ViewBinding(BottomSelectItemDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomSelectItemDialog_ViewBinding(final BottomSelectItemDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout,
    // naming the field in the message.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.dialog_select_item_list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_select_item_dismiss_btn, "field 'mDismissBtn' and method 'onViewClicked'");
    target.mDismissBtn = Utils.castView(view, R.id.dialog_select_item_dismiss_btn, "field 'mDismissBtn'", Button.class);
    view7f070102 = view;
    // The debouncing listener drops clicks that come in quick succession, so onViewClicked does
    // not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSelectItemDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mDismissBtn = null;

    // Removes the click listener so the button no longer calls back into the dialog.
    view7f070102.setOnClickListener(null);
    view7f070102 = null;
  }
}
