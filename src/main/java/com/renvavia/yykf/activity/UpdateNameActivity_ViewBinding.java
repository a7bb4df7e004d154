/*
 * Connects an UpdateNameActivity's view fields to the views in its layout, and clears them again
 * on unbind. The base class binding runs first, and then each view is looked up by id and assigned
 * to its matching field. unbind nulls the same three fields and then calls the base class unbind,
 * so the whole binding is undone in the reverse order it was set up.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class UpdateNameActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, which sets it to null so that a second unbind call
   * throws instead of clearing fields again.
   */
  private UpdateNameActivity target;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // The one-argument form binds against the window's decor view, so every id has to exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mUpdateNameTv = Utils.findRequiredViewAsType(source, R.id.update_name_tv, "field 'mUpdateNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mNameEt = null;
    target.mUpdateNameTv = null;

    super.unbind();
  }
}
