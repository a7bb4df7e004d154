/*
 * Connects the views of a comment-entry row to the fields of a PostCommentAdapter.ViewHolder and
 * later clears them. The constructor finds each required view by id and casts it to the field's
 * type. It fails at once, with a message naming the field, if a view is missing or has the wrong
 * type. unbind nulls every field and works only once; a second call throws.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

public class PostCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostCommentAdapter.ViewHolder target;

  @UiThread
  public PostCommentAdapter$ViewHolder_ViewBinding(PostCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws instead of leaving a null field, so after binding the holder can use its
    // fields without null checks.
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.item_comment_pic_iv, "field 'mPicIv'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.item_comment_name_tv, "field 'mNameTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.item_comment_num_tv, "field 'mNumTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.item_comment_rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.item_comment_content_et, "field 'mContentEt'", EditText.class);
    target.mIsAnonymousCb = Utils.findRequiredViewAsType(source, R.id.item_comment_is_anonymous_cb, "field 'mIsAnonymousCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind hits the check above and
    // throws.
    this.target = null;

    target.mPicIv = null;
    target.mNameTv = null;
    target.mNumTv = null;
    target.mRatingBar = null;
    target.mContentEt = null;
    target.mIsAnonymousCb = null;
  }
}
