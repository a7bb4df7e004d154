/*
 * Attaches the detail activity's views and click handler. Each annotated field is looked up by id
 * in the given root view and cast to its declared type, and the collect area gets a listener that
 * forwards taps to onViewClicked. unbind clears those fields and the listener, and may be called
 * only once.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class PSCDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PSCDetailActivity target;

  private View collectLlView;

  @UiThread
  public PSCDetailActivity_ViewBinding(PSCDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSCDetailActivity_ViewBinding(final PSCDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here rather than later.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mContnetTv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContnetTv'", TextView.class);
    target.mSCImg = Utils.findRequiredViewAsType(source, R.id.sc_img, "field 'mSCImg'", ImageView.class);
    target.mScTv = Utils.findRequiredViewAsType(source, R.id.sc_tv, "field 'mScTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
    collectLlView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits repeated collect requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PSCDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mContnetTv = null;
    target.mSCImg = null;
    target.mScTv = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    collectLlView.setOnClickListener(null);
    collectLlView = null;

    super.unbind();
  }
}
