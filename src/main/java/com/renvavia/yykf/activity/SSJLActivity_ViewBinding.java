/*
 * Connects SSJLActivity's annotated fields and its click handler to views found by id under a
 * given root. Every lookup is required, and clicks on the date row and on the detail button both
 * go through a debouncing listener to onViewClicked. unbind undoes this once: it clears the fields
 * and the listeners, then lets the base binding clear its own.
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
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.PercentProgressBar;

public class SSJLActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private SSJLActivity target;

  /**
   * Kept so that unbind can remove the click listener from the date row.
   */
  private View view7f070468;

  /**
   * Kept so that unbind can remove the click listener from the detail button.
   */
  private View view7f0700f4;

  @UiThread
  public SSJLActivity_ViewBinding(SSJLActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSJLActivity_ViewBinding(final SSJLActivity target, View source) {
    // The base binding runs first, before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mRecyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.title_recyclerview, "field 'mRecyclerViewTitle'", RecyclerView.class);
    target.mProgressTextContainer = Utils.findRequiredViewAsType(source, R.id.container_ll, "field 'mProgressTextContainer'", LinearLayout.class);
    target.mNLTv = Utils.findRequiredViewAsType(source, R.id.nl_tv, "field 'mNLTv'", TextView.class);
    target.mZFTv = Utils.findRequiredViewAsType(source, R.id.zf_tv, "field 'mZFTv'", TextView.class);
    target.mTLTv = Utils.findRequiredViewAsType(source, R.id.tl_tv, "field 'mTLTv'", TextView.class);
    target.mDBZTv = Utils.findRequiredViewAsType(source, R.id.dbz_tv, "field 'mDBZTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", PercentProgressBar.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.contet_recyclerview, "field 'mRecyclerViewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onViewClicked'");
    view7f070468 = view;
    // The debouncing listener ignores further clicks until the current click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'onViewClicked'");
    view7f0700f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SSJLActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mTimeTv = null;
    target.mRecyclerViewTitle = null;
    target.mProgressTextContainer = null;
    target.mNLTv = null;
    target.mZFTv = null;
    target.mTLTv = null;
    target.mDBZTv = null;
    target.mProgressBar = null;
    target.mRecyclerViewContent = null;

    view7f070468.setOnClickListener(null);
    view7f070468 = null;
    view7f0700f4.setOnClickListener(null);
    view7f0700f4 = null;

    super.unbind();
  }
}
