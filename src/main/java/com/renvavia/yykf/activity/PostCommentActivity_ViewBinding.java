/*
 * Butter Knife binding for PostCommentActivity. The constructor looks up the RecyclerView and the
 * button under the given root view, which defaults to the window's decor view, and stores them
 * into the activity's fields. It also routes button clicks through a debouncing listener to
 * onViewClicked. unbind reverses this in the opposite order: it clears the fields, detaches the
 * listener, and then lets the base binding unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class PostCommentActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private PostCommentActivity target;

  private View postCommentBtnView;

  @UiThread
  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.post_comment_rv, "field 'mCommentRv'", RecyclerView.class);
    View view;
    // The button view is kept in postCommentBtnView so unbind can remove its click listener after
    // the activity's field has been cleared.
    view = Utils.findRequiredView(source, R.id.post_comment_btn, "field 'mPostCommentBtn' and method 'onViewClicked'");
    target.mPostCommentBtn = Utils.castView(view, R.id.post_comment_btn, "field 'mPostCommentBtn'", Button.class);
    postCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostCommentActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws; each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRv = null;
    target.mPostCommentBtn = null;

    postCommentBtnView.setOnClickListener(null);
    postCommentBtnView = null;

    super.unbind();
  }
}
