/*
 * Butter Knife view binding for MainActivity: it finds the tab bar in the root view and assigns it
 * to mTabBar, and unbind clears it before the base class unbinds.
 */
package com.renvavia.yykf;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.TabBar;

public class MainActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", TabBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabBar = null;

    super.unbind();
  }
}
