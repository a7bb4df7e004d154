/*
 * Puts WenZhenFragment's top bar, tab indicator and pager into its fields from a layout view, and
 * clears all three again. The constructor binds, and unbind releases, at most once per binding.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.CustomTopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WenZhenFragment_ViewBinding implements Unbinder {
  private WenZhenFragment target;

  @UiThread
  public WenZhenFragment_ViewBinding(WenZhenFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has another type, and the
    // quoted field name appears in the message.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhenFragment target = this.target;
    // Unbinding twice throws, because target was nulled on the first call. After that the three
    // fields read as null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
