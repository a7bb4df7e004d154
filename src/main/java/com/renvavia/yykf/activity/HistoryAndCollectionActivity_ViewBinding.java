/*
 * Binds HistoryAndCollectionActivity's MagicIndicator title strip and ViewPager to the views with
 * those ids, in addition to the base activity's bindings. unbind sets both fields back to null.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HistoryAndCollectionActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HistoryAndCollectionActivity target;

  @UiThread
  public HistoryAndCollectionActivity_ViewBinding(HistoryAndCollectionActivity target) {
    // With no root given, the lookup runs against the window's decor view, which requires the
    // content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAndCollectionActivity_ViewBinding(HistoryAndCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryAndCollectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail the null check and throw; the subclass
    // fields are released before super.unbind clears the base bindings.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
