/*
 * Connects WenZhenTimeActivity's annotated fields and click method to its views. The constructor
 * looks up each view by id, failing if a required one is missing or of the wrong type, and gives
 * the two add buttons and the save/edit text a debouncing listener that forwards to onViewClicked.
 * unbind clears those fields and listeners and can succeed only once, then hands off to the parent
 * binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

/**
 * butterKnife Class
 */
public class WenZhenTimeActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the target's fields; null after unbind.
   */
  private WenZhenTimeActivity target;

  /**
   * Views that hold click listeners, kept so unbind can detach them.
   */
  private View textAddImgView;
  private View videoAddImgView;
  private View saveEditTvView;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  @UiThread
  public WenZhenTimeActivity_ViewBinding(WenZhenTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhenTimeActivity_ViewBinding(final WenZhenTimeActivity target, View source) {
    // The parent binding runs first for the base activity's views.
    super(target, source);

    this.target = target;

    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_add_img, "field 'mTextAddImg' and method 'onViewClicked'");
    target.mTextAddImg = Utils.castView(view, R.id.text_add_img, "field 'mTextAddImg'", ImageView.class);
    textAddImgView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after another one; onViewClicked
    // adds its own fast-double-click check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_add_img, "field 'mVideoAddImg' and method 'onViewClicked'");
    target.mVideoAddImg = Utils.castView(view, R.id.video_add_img, "field 'mVideoAddImg'", ImageView.class);
    videoAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewDay = Utils.findRequiredViewAsType(source, R.id.day_recyclerview, "field 'mRecyclerViewDay'", RecyclerView.class);
    target.mRecyclerViewText = Utils.findRequiredViewAsType(source, R.id.text_recyclerview, "field 'mRecyclerViewText'", RecyclerView.class);
    target.mRecyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.video_recyclerview, "field 'mRecyclerViewVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_edit_tv, "field 'mSaveEditTv' and method 'onViewClicked'");
    target.mSaveEditTv = Utils.castView(view, R.id.save_edit_tv, "field 'mSaveEditTv'", TextView.class);
    saveEditTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenZhenTimeActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mTextAddImg = null;
    target.mVideoAddImg = null;
    target.mRecyclerViewDay = null;
    target.mRecyclerViewText = null;
    target.mRecyclerViewVideo = null;
    target.mSaveEditTv = null;

    // Detaches the listeners so these views no longer reference the activity.
    textAddImgView.setOnClickListener(null);
    textAddImgView = null;
    videoAddImgView.setOnClickListener(null);
    videoAddImgView = null;
    saveEditTvView.setOnClickListener(null);
    saveEditTvView = null;

    // Parent cleanup runs last, after this level's fields are cleared.
    super.unbind();
  }
}
