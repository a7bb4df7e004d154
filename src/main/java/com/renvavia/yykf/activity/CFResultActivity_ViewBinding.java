/*
 * Connects CFResultActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it in the activity. It then gives the select-all button and
 * the sort, add-to-cart and buy views debounced click listeners that all call onViewClicked,
 * keeping those views in fields. unbind empties the activity's fields, clears those listeners and
 * then lets the base binding release its own; a second call throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomTopBar;

public class CFResultActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private CFResultActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131165248;

  private View view2131165318;

  private View view2131165229;

  private View view2131166208;

  @UiThread
  public CFResultActivity_ViewBinding(CFResultActivity target) {
    // Binding from the activity alone searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFResultActivity_ViewBinding(final CFResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopBar'", CustomTopBar.class);
    target.mDiseaseTv = Utils.findRequiredViewAsType(source, R.id.disease_tv, "field 'mDiseaseTv'", TextView.class);
    target.mBmiTv = Utils.findRequiredViewAsType(source, R.id.bmi_tv, "field 'mBmiTv'", TextView.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    // The select-all button is both a field and a click target, so it is found once, cast
    // separately and then given the listener.
    view = Utils.findRequiredView(source, R.id.all_select_rbn, "field 'mAllSelectRbn' and method 'onViewClicked'");
    target.mAllSelectRbn = Utils.castView(view, R.id.all_select_rbn, "field 'mAllSelectRbn'", RadioButton.class);
    view2131165248 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before the activity's own
    // fast-double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
    target.mRecyclerViewParent = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerViewParent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sort_ll, "method 'onViewClicked'");
    view2131166208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_tv, "method 'onViewClicked'");
    view2131165229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClicked'");
    view2131165318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CFResultActivity target = this.target;
    // A cleared target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mDiseaseTv = null;
    target.mBmiTv = null;
    target.mSortTv = null;
    target.mAllSelectRbn = null;
    target.mTotalPriceTv = null;
    target.mRecyclerViewParent = null;

    // Listeners are removed before the view references are dropped.
    view2131165248.setOnClickListener(null);
    view2131165248 = null;
    view2131166208.setOnClickListener(null);
    view2131166208 = null;
    view2131165229.setOnClickListener(null);
    view2131165229 = null;
    view2131165318.setOnClickListener(null);
    view2131165318 = null;

    // Base bindings are released last.
    super.unbind();
  }
}
