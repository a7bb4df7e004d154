/*
 * Fills NutritionArticleListActivity's indicator and pager fields with the views found by id under
 * the given root, after the base class has bound its own fields, and clears them again on unbind.
 * A missing id or a view of the wrong type makes the constructor throw.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NutritionArticleListActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private NutritionArticleListActivity target;

  @UiThread
  public NutritionArticleListActivity_ViewBinding(NutritionArticleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NutritionArticleListActivity_ViewBinding(NutritionArticleListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NutritionArticleListActivity target = this.target;
    // unbind works only once; the target reference is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
