/*
 * Binds RegisterSuccessActivity's top bar and attaches click listeners to two views,
 * improv_data_tv and home_tv, which have no fields on the activity and are used only as click
 * sources. Both listeners forward to the activity's onViewClicked, which switches on the view id.
 * The two views are kept in this object so unbind can remove their listeners.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class RegisterSuccessActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private RegisterSuccessActivity target;

  /**
   * Held only for unbind; the activity has no field for this view.
   */
  private View viewImprovDataTv;

  private View viewHomeTv;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    // Looked up only for its click; a missing id fails here with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.improv_data_tv, "method 'onViewClicked'");
    viewImprovDataTv = view;
    // Debounced listener: a click that follows another one too closely is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tv, "method 'onViewClicked'");
    viewHomeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;

    // Listeners are removed so the views no longer reference the activity through them.
    viewImprovDataTv.setOnClickListener(null);
    viewImprovDataTv = null;
    viewHomeTv.setOnClickListener(null);
    viewHomeTv = null;

    super.unbind();
  }
}
