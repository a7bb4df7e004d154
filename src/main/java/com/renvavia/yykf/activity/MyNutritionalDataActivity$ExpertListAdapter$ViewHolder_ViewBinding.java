/*
 * Binds the four views of one dietitian list row to the fields of
 * MyNutritionalDataActivity.ExpertListAdapter.ViewHolder, looking each one up by id within the row
 * view, and clears them again on unbind. Each lookup fails if its view is missing or has another
 * type.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;

public class MyNutritionalDataActivity$ExpertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNutritionalDataActivity.ExpertListAdapter.ViewHolder target;

  @UiThread
  public MyNutritionalDataActivity$ExpertListAdapter$ViewHolder_ViewBinding(MyNutritionalDataActivity.ExpertListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mExpertIv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_iv, "field 'mExpertIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_name_tv, "field 'mNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_title_tv, "field 'mTitleTv'", TextView.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.item_index_expert_good_at_tv, "field 'mGoodAtTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNutritionalDataActivity.ExpertListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpertIv = null;
    target.mNameTv = null;
    target.mTitleTv = null;
    target.mGoodAtTv = null;
  }
}
