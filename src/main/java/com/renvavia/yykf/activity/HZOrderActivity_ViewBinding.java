/*
 * Looks up the order screen's top bar, title strip and pager by id under a root view and stores
 * them in the activity's fields; unbind clears them again. A lookup throws if an id is missing or
 * a view has another type.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HZOrderActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HZOrderActivity target;

  @UiThread
  public HZOrderActivity_ViewBinding(HZOrderActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZOrderActivity_ViewBinding(HZOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCustomTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mCustomTopBar'", CustomTopBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HZOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomTopBar = null;
    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
