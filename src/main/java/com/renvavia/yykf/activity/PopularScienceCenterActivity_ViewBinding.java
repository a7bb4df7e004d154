/*
 * Binds the back image, search field and recycler view of PopularScienceCenterActivity from its
 * window; the header views and click listeners are set up by the activity itself, so nothing is
 * detached here. unbind nulls the three fields once and throws if called again.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class PopularScienceCenterActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PopularScienceCenterActivity target;

  @UiThread
  public PopularScienceCenterActivity_ViewBinding(PopularScienceCenterActivity target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularScienceCenterActivity_ViewBinding(PopularScienceCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTopBackImg = Utils.findRequiredViewAsType(source, R.id.title_bar_left_iv, "field 'mTopBackImg'", ImageView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.title_bar_search_et, "field 'mSearchEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PopularScienceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackImg = null;
    target.mSearchEt = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
