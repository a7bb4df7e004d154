/*
 * Binds HelpCenterNewGuidActivity's tab RecyclerView and content TextView to the views with those
 * ids, above the base activity's bindings, and clears both on unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class HelpCenterNewGuidActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HelpCenterNewGuidActivity target;

  @UiThread
  public HelpCenterNewGuidActivity_ViewBinding(HelpCenterNewGuidActivity target) {
    // Defaults the search root to the window's decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterNewGuidActivity_ViewBinding(HelpCenterNewGuidActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mListRv = Utils.findRequiredViewAsType(source, R.id.new_guid_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.new_guid_content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterNewGuidActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After target is nulled, a repeated unbind throws IllegalStateException; the base class
    // unbinds last, after these two fields are cleared.
    this.target = null;

    target.mListRv = null;
    target.mContentTv = null;

    super.unbind();
  }
}
