/*
 * Binds the index text, pager and back image of PicturePreviewActivity from its window, and sends
 * clicks on the back image to onViewClicked. unbind clears those fields, detaches the click
 * listener and then lets the base binding release its own views; calling it twice throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class PicturePreviewActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PicturePreviewActivity target;

  /**
   * Held so unbind can still reach the back view to remove its listener after the activity field
   * is cleared.
   */
  private View mPreviewBackView;

  @UiThread
  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.preview_index_tv, "field 'mIndexTv'", TextView.class);
    target.mPreviewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'mPreviewPager'", PreviewViewPager.class);
    view = Utils.findRequiredView(source, R.id.preview_back_iv, "field 'mPreviewBackIv' and method 'onViewClicked'");
    target.mPreviewBackIv = Utils.castView(view, R.id.preview_back_iv, "field 'mPreviewBackIv'", ImageView.class);
    mPreviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexTv = null;
    target.mPreviewPager = null;
    target.mPreviewBackIv = null;

    // Without this, a click after unbind would call into the activity with its fields already
    // null.
    mPreviewBackView.setOnClickListener(null);
    mPreviewBackView = null;

    super.unbind();
  }
}
