/*
 * Binds HelpCenterActivity's logo image and list RecyclerView to the views with those ids, on top
 * of the base activity's bindings. unbind clears them again and may run only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class HelpCenterActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // Without an explicit root, the views are looked up in the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.help_center_logo_iv, "field 'mLogoIv'", ImageView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.help_center_list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call fail the check above; the base class
    // bindings are released last, after this subclass's own fields.
    this.target = null;

    target.mLogoIv = null;
    target.mListRv = null;

    super.unbind();
  }
}
