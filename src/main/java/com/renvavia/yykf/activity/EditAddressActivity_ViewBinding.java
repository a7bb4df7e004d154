/*
 * Binds the top bar, the detail-address input, the address text and the confirm view of
 * EditAddressActivity, and sends clicks on the confirm view and the select row to its
 * onViewClicked method. The constructors look up each view under the given root, or under the
 * window's decor view. unbind clears the fields, detaches both listeners, then hands off to the
 * parent binding, and may run only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class EditAddressActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private EditAddressActivity target;

  /**
   * Both view fields are kept only so unbind can remove their click listeners.
   */
  private View bottomTvView;

  private View selectRlView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.detail_address_et, "field 'mDetailAddressEt'", EditText.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAddressTv'", TextView.class);
    View view;
    // The bottom view is both a field and a click target, so it is looked up untyped, then cast,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'mBottomTv' and method 'onViewClicked'");
    target.mBottomTv = Utils.castView(view, R.id.bottom_tv, "field 'mBottomTv'", TextView.class);
    bottomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select row has no field on the activity; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.select_rl, "method 'onViewClicked'");
    selectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mDetailAddressEt = null;
    target.mAddressTv = null;
    target.mBottomTv = null;

    // Removing the listeners drops their reference to the activity captured as target.
    bottomTvView.setOnClickListener(null);
    bottomTvView = null;
    selectRlView.setOnClickListener(null);
    selectRlView = null;

    super.unbind();
  }
}
