/*
 * Binds ApplySaleActivity's top bar field and routes taps on the refund and exchange rows to
 * onViewClicked through debouncing listeners; unbind undoes all of this.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class ApplySaleActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private ApplySaleActivity target;

  /**
   * The two rows have no fields on the activity; these references exist only so their listeners
   * can be detached later.
   */
  private View refundGoodsRlView;
  private View huanGoodsRlView;

  @UiThread
  public ApplySaleActivity_ViewBinding(ApplySaleActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySaleActivity_ViewBinding(final ApplySaleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    // A missing refund_goods_rl or huan_goods_rl makes findRequiredView throw, with onViewClicked
    // named in the message.
    view = Utils.findRequiredView(source, R.id.refund_goods_rl, "method 'onViewClicked'");
    refundGoodsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huan_goods_rl, "method 'onViewClicked'");
    huanGoodsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was already cleared; listeners are
   * removed before the base class's bindings are released.
   */
  @Override
  public void unbind() {
    ApplySaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;

    refundGoodsRlView.setOnClickListener(null);
    refundGoodsRlView = null;
    huanGoodsRlView.setOnClickListener(null);
    huanGoodsRlView = null;

    super.unbind();
  }
}
