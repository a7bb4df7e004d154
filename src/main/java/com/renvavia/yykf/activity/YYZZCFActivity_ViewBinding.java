/*
 * Connects YYZZCFActivity's view fields and click handler to its layout, and later disconnects
 * them. The constructor looks up ten views into the activity's fields. It also gives eight
 * clickable views a debouncing listener that forwards to onViewClicked, where the view id picks
 * the action. Those clickable views are kept in fields so unbind can detach their listeners after
 * clearing the activity's references.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class YYZZCFActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  /**
   * Held until unbind sets it to null, which is how a second unbind is detected.
   */
  private YYZZCFActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's mYYZDTv field refers to the same
   * view.
   */
  private View viewYyzdTv;

  private View viewYyzdRl;

  private View viewSexRl;

  private View viewLdqdRl;

  private View viewYqRl;

  private View viewSeeRecorderTv;

  private View viewAttributeImg;

  private View viewBottomTv;

  @UiThread
  public YYZZCFActivity_ViewBinding(YYZZCFActivity target) {
    // Uses the window's decor view as the root for every lookup, so each id must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YYZZCFActivity_ViewBinding(final YYZZCFActivity target, View source) {
    // The base binding runs first, before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mLDQDTv = Utils.findRequiredViewAsType(source, R.id.ldqd_tv, "field 'mLDQDTv'", TextView.class);
    target.mYQTv = Utils.findRequiredViewAsType(source, R.id.yq_tv, "field 'mYQTv'", TextView.class);
    target.mYQItem = Utils.findRequiredViewAsType(source, R.id.yq_item, "field 'mYQItem'", RelativeLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mAgeEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'mAgeEt'", EditText.class);
    target.mSGEt = Utils.findRequiredViewAsType(source, R.id.sg_et, "field 'mSGEt'", EditText.class);
    target.mTZEt = Utils.findRequiredViewAsType(source, R.id.tz_et, "field 'mTZEt'", EditText.class);
    // yyzd_tv is both stored in a field and made clickable, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.yyzd_tv, "field 'mYYZDTv' and method 'onViewClicked'");
    target.mYYZDTv = Utils.castView(view, R.id.yyzd_tv, "field 'mYYZDTv'", TextView.class);
    viewYyzdTv = view;
    // DebouncingOnClickListener drops extra taps that arrive before the main thread's next pass,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each remaining clickable view gets the same forwarding listener; onViewClicked tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.yyzd_rl, "method 'onViewClicked'");
    viewYyzdRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onViewClicked'");
    viewSexRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ldqd_rl, "method 'onViewClicked'");
    viewLdqdRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yq_rl, "method 'onViewClicked'");
    viewYqRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_recorder_tv, "method 'onViewClicked'");
    viewSeeRecorderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attribute_img, "method 'onViewClicked'");
    viewAttributeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tv, "method 'onViewClicked'");
    viewBottomTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    YYZZCFActivity target = this.target;
    // A second call throws instead of running on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from keeping the view tree reachable after
    // unbinding.
    target.mTopActionBar = null;
    target.mSexTv = null;
    target.mLDQDTv = null;
    target.mYQTv = null;
    target.mYQItem = null;
    target.mNameEt = null;
    target.mAgeEt = null;
    target.mSGEt = null;
    target.mTZEt = null;
    target.mYYZDTv = null;

    // Each listener is removed before its stored view reference is dropped, so the view no longer
    // forwards clicks to the activity.
    viewYyzdTv.setOnClickListener(null);
    viewYyzdTv = null;
    viewYyzdRl.setOnClickListener(null);
    viewYyzdRl = null;
    viewSexRl.setOnClickListener(null);
    viewSexRl = null;
    viewLdqdRl.setOnClickListener(null);
    viewLdqdRl = null;
    viewYqRl.setOnClickListener(null);
    viewYqRl = null;
    viewSeeRecorderTv.setOnClickListener(null);
    viewSeeRecorderTv = null;
    viewAttributeImg.setOnClickListener(null);
    viewAttributeImg = null;
    viewBottomTv.setOnClickListener(null);
    viewBottomTv = null;

    // The base class unbinds last, after this class has released its own views.
    super.unbind();
  }
}
