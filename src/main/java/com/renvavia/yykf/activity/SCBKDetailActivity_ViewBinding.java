/*
 * Looks up the six views of SCBKDetailActivity by id under the source view, casting each one to
 * its field's type and assigning it. unbind releases the same six fields and then hands off to the
 * base binding.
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
import com.renvavia.yykf.widget.RoundImageView;

public class SCBKDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private SCBKDetailActivity target;

  @UiThread
  public SCBKDetailActivity_ViewBinding(SCBKDetailActivity target) {
    // The one-argument form binds against the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCBKDetailActivity_ViewBinding(SCBKDetailActivity target, View source) {
    // Fields of the base activity are bound by the superclass before these six are bound.
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'mTopImg'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNLTv = Utils.findRequiredViewAsType(source, R.id.nl_tv, "field 'mNLTv'", TextView.class);
    target.mBottomHintTv = Utils.findRequiredViewAsType(source, R.id.bottom_hint_tv, "field 'mBottomHintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SCBKDetailActivity target = this.target;
    // Bindings can be cleared only once, because a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mRecyclerView = null;
    target.mTopImg = null;
    target.mNameTv = null;
    target.mNLTv = null;
    target.mBottomHintTv = null;

    // The base class then releases the fields it bound itself.
    super.unbind();
  }
}
