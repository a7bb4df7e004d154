/*
 * Binds and unbinds the views of one comment row holder. The constructor finds each required view
 * by id in the row's view and stores it in the holder's fields, and unbind later sets those fields
 * back to null. The constructor must run first, and unbind may run only once.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

public class ProductCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private ProductCommentAdapter.ViewHolder target;

  @UiThread
  public ProductCommentAdapter$ViewHolder_ViewBinding(ProductCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change makes binding fail at construction rather than
    // later.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.comment_head_iv, "field 'mHeadIv'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.comment_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'mTimeTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.comment_rating_bar, "field 'mRatingBar'", AppCompatRatingBar.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'mContentTv'", TextView.class);
    target.mPicRv = Utils.findRequiredViewAsType(source, R.id.comment_pic_rv, "field 'mPicRv'", RecyclerView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.comment_root_view, "field 'mRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mRatingBar = null;
    target.mContentTv = null;
    target.mPicRv = null;
    target.mRootView = null;
  }
}
