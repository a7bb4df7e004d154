/*
 * Looks up the four views PayMethodActivity needs (top bar, selection text, list and pay button)
 * in its window and stores them in the activity's fields, and unbind clears them again. Binding
 * must happen on the UI thread after the content layout is set, and unbind may run only once per
 * binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class PayMethodActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PayMethodActivity target;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    // The one-argument form searches the whole window decor view, so any view in the activity's
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mPaySelectTv = Utils.findRequiredViewAsType(source, R.id.pay_select_tv, "field 'mPaySelectTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'mPayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayMethodActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mPaySelectTv = null;
    target.mRecyclerView = null;
    target.mPayTv = null;

    super.unbind();
  }
}
