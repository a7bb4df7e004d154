/*
 * Binds the top bar, list and sent-count hint of LookLogisticsActivity to its fields and clears
 * them on unbind. Views come from the window decor view unless a root is passed. Each id must
 * exist with the given type, or the lookup throws.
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

public class LookLogisticsActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private LookLogisticsActivity target;

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookLogisticsActivity_ViewBinding(LookLogisticsActivity target, View source) {
    super(target, source);

    // Kept until unbind; a null here later means unbind already ran.
    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSendNumHintTv = Utils.findRequiredViewAsType(source, R.id.send_num_hint_tv, "field 'mSendNumHintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LookLogisticsActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mRecyclerView = null;
    target.mSendNumHintTv = null;

    // The base activity's bindings are released after this class's own fields.
    super.unbind();
  }
}
