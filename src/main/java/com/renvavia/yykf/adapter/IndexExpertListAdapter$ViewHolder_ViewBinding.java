/*
 * ButterKnife view binding for one IndexExpertListAdapter row. The constructor looks up the
 * avatar, name, title and speciality views and stores them in the holder. unbind clears those
 * references.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class IndexExpertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexExpertListAdapter.ViewHolder target;

  @UiThread
  public IndexExpertListAdapter$ViewHolder_ViewBinding(IndexExpertListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist in the row layout with the given type; the string
    // only names the field in the error that is raised when the view is missing.
    target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_iv, "field 'mExpertIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_name_tv, "field 'mNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_title_tv, "field 'mTitleTv'", TextView.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_good_at_tv, "field 'mGoodAtTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexExpertListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpertIv = null;
    target.mNameTv = null;
    target.mTitleTv = null;
    target.mGoodAtTv = null;
  }
}
