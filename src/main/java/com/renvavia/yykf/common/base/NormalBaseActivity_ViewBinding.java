/*
 * Binds and clears NormalBaseActivity's top bar. The one-argument constructor searches the
 * window's decor view. The lookup is optional, so a layout without top_action_bar leaves mTopBar
 * null instead of failing. unbind nulls the field and throws if it is called a second time.
 */
package com.renvavia.yykf.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.CustomTopBar;

public class NormalBaseActivity_ViewBinding implements Unbinder {
  private NormalBaseActivity target;

  @UiThread
  public NormalBaseActivity_ViewBinding(NormalBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalBaseActivity_ViewBinding(NormalBaseActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findOptionalViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mTopBar = null;
  }
}
