/*
 * Binds HelpCenterContentActivity's picture image and content text views to the views with those
 * ids, on top of the base activity's bindings. unbind releases them in the reverse direction.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class HelpCenterContentActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private HelpCenterContentActivity target;

  @UiThread
  public HelpCenterContentActivity_ViewBinding(HelpCenterContentActivity target) {
    // The single-argument form searches the window's decor view, so the layout must be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterContentActivity_ViewBinding(HelpCenterContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.help_center_content_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.help_center_content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterContentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target makes any repeated unbind throw above; subclass fields are cleared before the
    // base class unbinds.
    this.target = null;

    target.mPicIv = null;
    target.mContentTv = null;

    super.unbind();
  }
}
