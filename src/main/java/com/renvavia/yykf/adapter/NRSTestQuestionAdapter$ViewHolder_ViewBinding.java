/*
 * Binds a question-option view holder to its layout. It finds the text view, the selection icon
 * and the root frame by id, and routes a click on the root to the holder's onViewClicked. The
 * library's DebouncingOnClickListener drops extra clicks that arrive in quick succession. unbind
 * reverses all of this: it clears the holder's fields, removes the click listener, and forgets the
 * holder, so a second unbind throws.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class NRSTestQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NRSTestQuestionAdapter.ViewHolder target;

  private View rootView;

  @UiThread
  public NRSTestQuestionAdapter$ViewHolder_ViewBinding(NRSTestQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if an id is missing from the layout, and the
    // typed lookups also fail if the view has the wrong class.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.item_nrs_test_content_tv, "field 'mContentTv'", TextView.class);
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.item_nrs_test_select_iv, "field 'mSelectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_nrs_test_root_view, "field 'mRootView' and method 'onViewClicked'");
    target.mRootView = Utils.castView(view, R.id.item_nrs_test_root_view, "field 'mRootView'", FrameLayout.class);
    // The root view is kept so unbind can remove the click listener it sets here.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NRSTestQuestionAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated call hits this check and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mSelectIv = null;
    target.mRootView = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
