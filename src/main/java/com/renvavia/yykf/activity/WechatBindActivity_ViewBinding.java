/*
 * Binds WechatBindActivity's top bar, phone text and action text from the layout. The action view
 * doubles as a click source, forwarded to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. unbind clears the fields, removes that listener and then runs the
 * base class unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class WechatBindActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private WechatBindActivity target;

  /**
   * Holds the clickable improv_data_tv view so that its listener can be removed in unbind after
   * the activity's field is nulled.
   */
  private View target1;

  @UiThread
  public WechatBindActivity_ViewBinding(WechatBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBindActivity_ViewBinding(final WechatBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    // One lookup feeds both the improvDataTv field and the click binding, so the view is cast to
    // TextView afterwards.
    view = Utils.findRequiredView(source, R.id.improv_data_tv, "field 'improvDataTv' and method 'onViewClicked'");
    target.improvDataTv = Utils.castView(view, R.id.improv_data_tv, "field 'improvDataTv'", TextView.class);
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared first, so a second unbind throws at the null check.
    this.target = null;

    target.mTopActionBar = null;
    target.phoneNumber = null;
    target.improvDataTv = null;

    // Detaching the listener ends the view's hold on the activity before the base class unbind
    // runs.
    target1.setOnClickListener(null);
    target1 = null;

    super.unbind();
  }
}
