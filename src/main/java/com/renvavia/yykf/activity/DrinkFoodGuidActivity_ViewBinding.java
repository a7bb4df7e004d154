/*
 * Binds the tab indicator and the pager of DrinkFoodGuidActivity on top of the base activity's
 * bindings, and unbind clears both fields before the parent's bindings.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DrinkFoodGuidActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private DrinkFoodGuidActivity target;

  @UiThread
  public DrinkFoodGuidActivity_ViewBinding(DrinkFoodGuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrinkFoodGuidActivity_ViewBinding(DrinkFoodGuidActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DrinkFoodGuidActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
