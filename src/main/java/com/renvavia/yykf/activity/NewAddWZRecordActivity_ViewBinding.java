/*
 * Connects NewAddWZRecordActivity to its layout. The constructor finds seven required views under
 * the source root and assigns them to the activity's fields. It also sends clicks on the date row
 * and the save text to the activity's onViewClicked through debouncing listeners. unbind clears
 * the fields and listeners, and it may run only once per binding.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class NewAddWZRecordActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private NewAddWZRecordActivity target;

  private View timeRlView;
  private View saveTvView;

  @UiThread
  public NewAddWZRecordActivity_ViewBinding(NewAddWZRecordActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddWZRecordActivity_ViewBinding(final NewAddWZRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field description if the view is missing or not of the
    // expected type.
    target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mDepartmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'mDepartmentTv'", TextView.class);
    target.mBedNumTv = Utils.findRequiredViewAsType(source, R.id.bed_num_tv, "field 'mBedNumTv'", TextView.class);
    target.mJBLXTv = Utils.findRequiredViewAsType(source, R.id.jblx_et, "field 'mJBLXTv'", TextView.class);
    target.mHZMDEt = Utils.findRequiredViewAsType(source, R.id.hzmd_et, "field 'mHZMDEt'", EditText.class);
    target.mBQGKEt = Utils.findRequiredViewAsType(source, R.id.bqgk_et, "field 'mBQGKEt'", EditText.class);
    View view;
    // The date row and the save text have no fields on the activity. Only their views are kept
    // here so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onViewClicked'");
    timeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap on save does not start two add
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddWZRecordActivity target = this.target;
    // A null target means unbind already ran, and calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopActionBar = null;
    target.mTimeTv = null;
    target.mDepartmentTv = null;
    target.mBedNumTv = null;
    target.mJBLXTv = null;
    target.mHZMDEt = null;
    target.mBQGKEt = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity.
    timeRlView.setOnClickListener(null);
    timeRlView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;

    // The base binding is unbound last, after this subclass's fields and listeners are cleared.
    super.unbind();
  }
}
