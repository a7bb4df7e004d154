/*
 * Binds the top bar, tab indicator and pager of DiseaseSelectActivity by resource ID. Binding
 * fails at once if any required view is missing or has another type. unbind nulls these fields
 * before the base unbind and throws if it is called twice.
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

public class DiseaseSelectActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private DiseaseSelectActivity target;

  @UiThread
  public DiseaseSelectActivity_ViewBinding(DiseaseSelectActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseSelectActivity_ViewBinding(DiseaseSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCustomTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mCustomTopBar'", CustomTopBar.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiseaseSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mCustomTopBar = null;
    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
