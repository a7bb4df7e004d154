/*
 * Binds VideoCallActivity's views for the call screen, covering the local and remote renderers,
 * the call buttons, user info, timers and layout containers. It sends clicks from five views to
 * the one onViewClicked method, which must therefore tell them apart by view id. Each click view
 * is kept in its own target field so that unbind can remove its listener after nulling all
 * seventeen activity fields. The base class binding runs before any lookup and its unbind runs
 * last.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.RoundImageView;

import org.webrtc.SurfaceViewRenderer;

public class VideoCallActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private VideoCallActivity target;

  /**
   * target1 to target5 hold, in order, the remote renderer, the start button, the end button, the
   * small-screen text and the switch text.
   */
  private View target1;

  private View target2;

  private View target3;

  private View target4;

  private View target5;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLocalSurfaceView = Utils.findRequiredViewAsType(source, R.id.LocalSurfaceView, "field 'mLocalSurfaceView'", SurfaceViewRenderer.class);
    // The remote renderer is both a bound field and a click source, so tapping the remote video
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.RemoteSurfaceView, "field 'mRemoteSurfaceView' and method 'onViewClicked'");
    target.mRemoteSurfaceView = Utils.castView(view, R.id.RemoteSurfaceView, "field 'mRemoteSurfaceView'", SurfaceViewRenderer.class);
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLogcatView = Utils.findRequiredViewAsType(source, R.id.LogcatView, "field 'mLogcatView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.StartCallButton, "field 'mStartCallBtn' and method 'onViewClicked'");
    target.mStartCallBtn = Utils.castView(view, R.id.StartCallButton, "field 'mStartCallBtn'", TextView.class);
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.EndCallButton, "field 'mEndCallBtn' and method 'onViewClicked'");
    target.mEndCallBtn = Utils.castView(view, R.id.EndCallButton, "field 'mEndCallBtn'", TextView.class);
    target3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are bound with findRequiredView and no cast, so the activity sees them only
    // as plain View.
    target.mStartCallFl = Utils.findRequiredView(source, R.id.start_call_fl, "field 'mStartCallFl'");
    target.mEndCallFl = Utils.findRequiredView(source, R.id.end_call_fl, "field 'mEndCallFl'");
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mUserInfoRl = Utils.findRequiredView(source, R.id.user_info_rl, "field 'mUserInfoRl'");
    target.mRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'mRecordTimeTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mSmallScreenFl = Utils.findRequiredView(source, R.id.small_screen_fl, "field 'mSmallScreenFl'");
    target.mSwitchFl = Utils.findRequiredView(source, R.id.switch_fl, "field 'mSwitchFl'");
    target.mBtnLl = Utils.findRequiredView(source, R.id.btn_ll, "field 'mBtnLl'");
    target.mRootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'mRootFl'", FrameLayout.class);
    // small_screen_tv and switch_tv have no activity field, so target4 and target5 are the only
    // references to them, and they are needed to detach the listeners.
    view = Utils.findRequiredView(source, R.id.small_screen_tv, "method 'onViewClicked'");
    target4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_tv, "method 'onViewClicked'");
    target5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above rather than partway through.
    this.target = null;

    target.mLocalSurfaceView = null;
    target.mRemoteSurfaceView = null;
    target.mLogcatView = null;
    target.mStartCallBtn = null;
    target.mEndCallBtn = null;
    target.mStartCallFl = null;
    target.mEndCallFl = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mStatusTv = null;
    target.mUserInfoRl = null;
    target.mRecordTimeTv = null;
    target.mBalanceTv = null;
    target.mSmallScreenFl = null;
    target.mSwitchFl = null;
    target.mBtnLl = null;
    target.mRootFl = null;

    // Each listener is removed before its holder is nulled, because after that nothing could reach
    // the view to detach it.
    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;
    target4.setOnClickListener(null);
    target4 = null;
    target5.setOnClickListener(null);
    target5 = null;

    super.unbind();
  }
}
