/*
 * Sets YYXJEditActivity's top bar and recycler view fields from the source view's required
 * lookups, which fail if either id is missing or has another type; unbind clears both fields.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class YYXJEditActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private YYXJEditActivity target;

  @UiThread
  public YYXJEditActivity_ViewBinding(YYXJEditActivity target) {
    // The decor view is the source, so the activity's content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYXJEditActivity_ViewBinding(YYXJEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YYXJEditActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
