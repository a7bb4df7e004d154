/*
 * Finds the six views of SCBKActivity by id inside the source view and assigns them to the
 * activity's fields, then sets those fields to null again in unbind. findRequiredViewAsType fails
 * with an exception naming the field when a view is missing or has another type.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SCBKActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private SCBKActivity target;

  @UiThread
  public SCBKActivity_ViewBinding(SCBKActivity target) {
    // Without an explicit source, the whole window is searched, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCBKActivity_ViewBinding(SCBKActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's fields.
    super(target, source);

    this.target = target;

    target.mTopBarFL = Utils.findRequiredViewAsType(source, R.id.top_bar_fl, "field 'mTopBarFL'", FrameLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.title_bar_left_iv, "field 'mTopLeftImg'", ImageView.class);
    target.mTitleBarSearchEt = Utils.findRequiredViewAsType(source, R.id.title_bar_search_et, "field 'mTitleBarSearchEt'", EditText.class);
    target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_recyclerview, "field 'mHRecyclerView'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nutrition_article_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nutrition_article_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SCBKActivity target = this.target;
    // Clearing target here means a second unbind call throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarFL = null;
    target.mTopLeftImg = null;
    target.mTitleBarSearchEt = null;
    target.mHRecyclerView = null;
    target.mIndicator = null;
    target.mViewPager = null;

    // This class's fields are cleared before the base class clears its own fields.
    super.unbind();
  }
}
