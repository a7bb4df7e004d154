/*
 * Connects MyMoreDataActivity's annotated fields and click handler to views in its layout, and
 * undoes that connection on unbind. The constructor first lets the NormalBaseActivity binding
 * handle the base class fields. It then looks up each required view by id and routes clicks on the
 * three picker rows and the save button to onViewClicked. The clicked views are kept in fields
 * only so unbind can detach their listeners; unbind clears everything and then calls the base
 * unbind.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class MyMoreDataActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private MyMoreDataActivity target;

  private View view7f090096;

  private View view7f090099;

  private View view7f09009e;

  private View view7f09005e;

  @UiThread
  public MyMoreDataActivity_ViewBinding(MyMoreDataActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoreDataActivity_ViewBinding(final MyMoreDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mXHXGTv = Utils.findRequiredViewAsType(source, R.id.xhxg_tv, "field 'mXHXGTv'", TextView.class);
    target.mRCAHTv = Utils.findRequiredViewAsType(source, R.id.rcah_tv, "field 'mRCAHTv'", TextView.class);
    target.mYSXGTv = Utils.findRequiredViewAsType(source, R.id.ysxg_tv, "field 'mYSXGTv'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rbn_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadiGroup2 = Utils.findRequiredViewAsType(source, R.id.rbn_group2, "field 'mRadiGroup2'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.xhxg_rl, "method 'onViewClicked'");
    view7f090096 = view;
    // DebouncingOnClickListener blocks repeated clicks in quick succession, on top of the
    // activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcah_rl, "method 'onViewClicked'");
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ysxg_rl, "method 'onViewClicked'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoreDataActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mXHXGTv = null;
    target.mRCAHTv = null;
    target.mYSXGTv = null;
    target.mRadioGroup = null;
    target.mRadiGroup2 = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
