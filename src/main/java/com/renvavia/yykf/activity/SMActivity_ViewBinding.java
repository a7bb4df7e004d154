/*
 * Binds SMActivity's views and click handlers with ButterKnife and releases them again. The
 * constructor looks up each required view in the source view, assigns it to the activity's field,
 * and attaches a debouncing listener that forwards to onViewClicked for the six clickable views.
 * Each clicked view is also kept in its own field so unbind can detach its listener. unbind nulls
 * the activity fields and listeners once, then delegates to the base binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class SMActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private SMActivity target;

  private View view2131165979;

  private View view2131165943;

  private View view2131165978;

  private View view2131165321;

  private View view2131165322;

  private View view2131166118;

  @UiThread
  public SMActivity_ViewBinding(SMActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMActivity_ViewBinding(final SMActivity target, View source) {
    // The base binding runs first and binds the base class's views before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail if the id is missing from the layout, so removing a view from
    // activity_sm also requires removing its binding here.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    // Views that are both fields and click targets are looked up once, cast to their field type,
    // and then wired with a listener.
    view = Utils.findRequiredView(source, R.id.portrait_img, "field 'mPortraitImg' and method 'onViewClicked'");
    target.mPortraitImg = Utils.castView(view, R.id.portrait_img, "field 'mPortraitImg'", ImageView.class);
    // Kept so unbind can clear this listener.
    view2131165979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_side_img, "field 'mSideImg' and method 'onViewClicked'");
    target.mSideImg = Utils.castView(view, R.id.other_side_img, "field 'mSideImg'", ImageView.class);
    view2131165943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mIdNumEt = Utils.findRequiredViewAsType(source, R.id.id_num_et, "field 'mIdNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.place_tv, "field 'mPlaceTv' and method 'onViewClicked'");
    target.mPlaceTv = Utils.castView(view, R.id.place_tv, "field 'mPlaceTv'", TextView.class);
    view2131165978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // camer_img, camer_img2 and save_tv have no field in the activity; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.camer_img, "method 'onViewClicked'");
    view2131165321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camer_img2, "method 'onViewClicked'");
    view2131165322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view2131166118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTopActionBar = null;
    target.mPortraitImg = null;
    target.mSideImg = null;
    target.mNameEt = null;
    target.mIdNumEt = null;
    target.mPlaceTv = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131165979.setOnClickListener(null);
    view2131165979 = null;
    view2131165943.setOnClickListener(null);
    view2131165943 = null;
    view2131165978.setOnClickListener(null);
    view2131165978 = null;
    view2131165321.setOnClickListener(null);
    view2131165321 = null;
    view2131165322.setOnClickListener(null);
    view2131165322 = null;
    view2131166118.setOnClickListener(null);
    view2131166118 = null;

    // The base binding is released last, after this class's own bindings.
    super.unbind();
  }
}
