/*
 * Attaches the list activity's views. The five annotated fields are looked up by id in the root
 * view and cast to their declared types, and unbind sets them back to null. No click listener is
 * attached here; the footer and the subscribe label get theirs in the activity's own code.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class PScienceCenter2Activity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PScienceCenter2Activity target;

  @UiThread
  public PScienceCenter2Activity_ViewBinding(PScienceCenter2Activity target) {
    // Uses the decor view as the root, so the search covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PScienceCenter2Activity_ViewBinding(PScienceCenter2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has another type; for example, if recyclerview
    // were not a RecyclerView, binding would fail here.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", ImageView.class);
    target.mBannerRL = Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'mBannerRL'", RelativeLayout.class);
    target.mSubscrTv = Utils.findRequiredViewAsType(source, R.id.subscr_tv, "field 'mSubscrTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PScienceCenter2Activity target = this.target;
    // The guard makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mTopImg = null;
    target.mBannerRL = null;
    target.mSubscrTv = null;
    target.mRecyclerView = null;

    // super.unbind runs last, releasing the base class's bindings after this class's own fields.
    super.unbind();
  }
}
