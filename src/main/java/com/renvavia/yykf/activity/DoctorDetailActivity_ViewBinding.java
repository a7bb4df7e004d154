/*
 * Binds the doctor-detail screen's views to the fields of DoctorDetailActivity and sends clicks on
 * five of its text views to the activity's onViewClicked method. The two-argument constructor
 * looks up every view under the given root. The one-argument constructor uses the activity
 * window's decor view as that root. The clickable views are also kept in this object's own fields
 * so that unbind can detach their listeners. unbind clears the activity's fields, then the
 * listeners, then hands off to the parent binding, and it may run only once per instance.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.RoundImageView;

public class DoctorDetailActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * The bound activity, kept until unbind; null afterwards marks the binding as already cleared.
   */
  private DoctorDetailActivity target;

  /**
   * This field and the four after it hold the raw clickable views only so that unbind can remove
   * their click listeners.
   */
  private View toArticleView;

  private View videoChatView;

  private View textChatView;

  private View videoChatTimeView;

  private View textChatTimeView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    // The parent binding fills the base activity's own views first, before this class binds the
    // detail screen's views.
    super(target, source);

    this.target = target;

    // If the id is not found or the view is not of the given class, ButterKnife throws an
    // IllegalStateException whose message includes the quoted description.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    // This view is stored as a plain View, so no type check is made.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mDetailNameLl = Utils.findRequiredViewAsType(source, R.id.detail_name_ll, "field 'mDetailNameLl'", LinearLayout.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'mGoodAtTv'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", RoundImageView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
    View view;
    // The lookup and the cast are split here so the uncast view can be stored and given a
    // listener; the one local is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.to_article_tv, "field 'mToArticleTv' and method 'onViewClicked'");
    target.mToArticleTv = Utils.castView(view, R.id.to_article_tv, "field 'mToArticleTv'", TextView.class);
    toArticleView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same activity method, which has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_chat_tv, "field 'mVideoChatTv' and method 'onViewClicked'");
    target.mVideoChatTv = Utils.castView(view, R.id.video_chat_tv, "field 'mVideoChatTv'", TextView.class);
    videoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chat_tv, "field 'mTextChatTv' and method 'onViewClicked'");
    target.mTextChatTv = Utils.castView(view, R.id.text_chat_tv, "field 'mTextChatTv'", TextView.class);
    textChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_chat_time_tv, "field 'mVideoChatTimeTv' and method 'onViewClicked'");
    target.mVideoChatTimeTv = Utils.castView(view, R.id.video_chat_time_tv, "field 'mVideoChatTimeTv'", TextView.class);
    videoChatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_chat_time_tv, "field 'mTextChatTimeTv' and method 'onViewClicked'");
    target.mTextChatTimeTv = Utils.castView(view, R.id.text_chat_time_tv, "field 'mTextChatTimeTv'", TextView.class);
    textChatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are bound without click handling.
    target.mWeekRv = Utils.findRequiredViewAsType(source, R.id.week_rv, "field 'mWeekRv'", RecyclerView.class);
    target.mTimeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'mTimeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mStatusTv = null;
    target.mStatusView = null;
    target.mDetailNameLl = null;
    target.mGoodAtTv = null;
    target.mAvatarIv = null;
    target.mRecommendTv = null;
    target.mToArticleTv = null;
    target.mVideoChatTv = null;
    target.mTextChatTv = null;
    target.mVideoChatTimeTv = null;
    target.mTextChatTimeTv = null;
    target.mWeekRv = null;
    target.mTimeRv = null;

    // The listeners are removed because each one holds the activity captured as target.
    toArticleView.setOnClickListener(null);
    toArticleView = null;
    videoChatView.setOnClickListener(null);
    videoChatView = null;
    textChatView.setOnClickListener(null);
    textChatView = null;
    videoChatTimeView.setOnClickListener(null);
    videoChatTimeView = null;
    textChatTimeView.setOnClickListener(null);
    textChatTimeView = null;

    // The parent binding is cleared last, after this screen's own fields.
    super.unbind();
  }
}
