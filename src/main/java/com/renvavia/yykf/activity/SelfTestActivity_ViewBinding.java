/*
 * Assigns SelfTestActivity's annotated fields from views in its layout and routes taps on the
 * calculate button to onViewClicked. unbind undoes all of that. The constructor must run before
 * the activity uses any bound field, and unbind may run only once; a second call throws.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;

public class SelfTestActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
  private SelfTestActivity target;

  /**
   * Keeps its own reference to the button so unbind can detach the listener after the activity's
   * field has been cleared.
   */
  private View calculationBtnView;

  @UiThread
  public SelfTestActivity_ViewBinding(SelfTestActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestActivity_ViewBinding(final SelfTestActivity target, View source) {
    // The parent binding runs first, so the base activity's fields are set before this class fills
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.mMaleRb = Utils.findRequiredViewAsType(source, R.id.male_rb, "field 'mMaleRb'", RadioButton.class);
    target.mFemaleRb = Utils.findRequiredViewAsType(source, R.id.female_rb, "field 'mFemaleRb'", RadioButton.class);
    target.mAgeEt = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'mAgeEt'", EditText.class);
    target.mHeightEt = Utils.findRequiredViewAsType(source, R.id.height_et, "field 'mHeightEt'", EditText.class);
    target.mWeightEt = Utils.findRequiredViewAsType(source, R.id.weight_et, "field 'mWeightEt'", EditText.class);
    // The button is found once and that single view serves both the field and the click listener,
    // hence the separate find and cast.
    view = Utils.findRequiredView(source, R.id.calculation_btn, "field 'mCalculationBtn' and method 'onViewClicked'");
    target.mCalculationBtn = Utils.castView(view, R.id.calculation_btn, "field 'mCalculationBtn'", Button.class);
    calculationBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBmrTv = Utils.findRequiredViewAsType(source, R.id.bmr_tv, "field 'mBmrTv'", TextView.class);
    target.mBmiTv = Utils.findRequiredViewAsType(source, R.id.bmi_tv, "field 'mBmiTv'", TextView.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mHeartRateTv = Utils.findRequiredViewAsType(source, R.id.heart_rate_tv, "field 'mHeartRateTv'", TextView.class);
    target.mBeeTv = Utils.findRequiredViewAsType(source, R.id.bee_tv, "field 'mBeeTv'", TextView.class);
    target.mSelfTestResultLl = Utils.findRequiredViewAsType(source, R.id.self_test_result_ll, "field 'mSelfTestResultLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfTestActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaleRb = null;
    target.mFemaleRb = null;
    target.mAgeEt = null;
    target.mHeightEt = null;
    target.mWeightEt = null;
    target.mCalculationBtn = null;
    target.mBmrTv = null;
    target.mBmiTv = null;
    target.mWeightTv = null;
    target.mHeartRateTv = null;
    target.mBeeTv = null;
    target.mSelfTestResultLl = null;

    calculationBtnView.setOnClickListener(null);
    calculationBtnView = null;

    super.unbind();
  }
}
