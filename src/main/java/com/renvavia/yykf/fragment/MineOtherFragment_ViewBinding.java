/*
 * Wires MineOtherFragment to its layout in a single constructor pass. Twelve views are looked up
 * and stored in the fragment's fields. Twenty-nine views get a debounced click listener that calls
 * the fragment's onViewClicked with the tapped view, so that one method must tell every row apart.
 * The binding keeps its own reference to each clickable view, because the fragment holds a field
 * for only one of them and unbind needs them all to detach the listeners. unbind may run only
 * once.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

/**
 * Binds MineOtherFragment's fields and routes every role section's rows to onViewClicked.
 */
public class MineOtherFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it also serves as the flag that bindings are still live.
   */
  private MineOtherFragment target;
  /**
   * Each of the 29 view fields from here down holds one click target from the constructor. They
   * are kept only so unbind can clear the listener. topNotifyImgView refers to the same view as
   * target.mTopNotifyNum.
   */
  private View aferSaleLlView;
  private View topSettingImgView;
  private View topCarImgView;
  private View balanceLlView;
  private View bankCarLlView;
  private View collectLlView;
  private View collectorLlView;
  private View couponLlView;
  private View evaluateLlView;
  private View helpLlView;
  private View historyLlView;
  private View huanzheLlView;
  private View inquiryTimeLlView;
  private View inquiryTimeLl2View;
  private View inquiryTimeLl4View;
  private View nutritEducationLlView;
  private View nutritEducationLl2View;
  private View nutritEducationLl4View;
  private View orderLlView;
  private View waitAppraiseLlView;
  private View waitAppraiseLl2View;
  private View waitAppraiseLl3View;
  private View psCenterLlView;
  private View shoppingCarLlView;
  private View topNotifyImgView;
  private View yishizhidaoLlView;
  private View yishizhidaoLl2View;
  private View zjzxLlView;
  private View zizhuLlView;

  @UiThread
  public MineOtherFragment_ViewBinding(final MineOtherFragment target, View source) {
    this.target = target;

    // The local view is reused for each click target in turn. It is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", RoundImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    // The layout id statu_tv and the field mStateTv are spelled differently. A rename on either
    // side must keep this pairing.
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.statu_tv, "field 'mStateTv'", TextView.class);
    // top_notify_img serves two bindings, a typed field and a click target, so it is found untyped
    // once. castView then checks that it is a BGABadgeImageView and throws if the layout declares
    // another type.
    view = Utils.findRequiredView(source, R.id.top_notify_img, "field 'mTopNotifyNum' and method 'onViewClicked'");
    target.mTopNotifyNum = Utils.castView(view, R.id.top_notify_img, "field 'mTopNotifyNum'", BGABadgeImageView.class);
    topNotifyImgView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks on any debounced
    // view until it re-enables itself on the main thread. A fast double tap therefore calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. All 29 listeners make this same call, so onViewClicked can only
        // tell them apart from this argument.
        target.onViewClicked(p0);
      }
    });
    // The four role containers are bound as typed fields only and get no listener here.
    target.mDoctorLL = Utils.findRequiredViewAsType(source, R.id.doctor_ll, "field 'mDoctorLL'", LinearLayout.class);
    target.mDietitianLL = Utils.findRequiredViewAsType(source, R.id.dietitian_ll, "field 'mDietitianLL'", LinearLayout.class);
    target.mNurseLL = Utils.findRequiredViewAsType(source, R.id.nurse_ll, "field 'mNurseLL'", LinearLayout.class);
    target.mExpertLL = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLL'", LinearLayout.class);
    // These four text views are fields only. The balance_ll, bank_car_ll, collector_ll and
    // coupon_ll views are separate click targets bound below.
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mMineBankCarTv = Utils.findRequiredViewAsType(source, R.id.mine_bank_car_tv, "field 'mMineBankCarTv'", TextView.class);
    target.mCollectorTv = Utils.findRequiredViewAsType(source, R.id.collector_tv, "field 'mCollectorTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
    // From here to the end of the constructor, each id is bound only for its click and gets no
    // fragment field. "method 'onViewClicked'" is what a missing-id exception will name.
    view = Utils.findRequiredView(source, R.id.afer_sale_ll, "method 'onViewClicked'");
    aferSaleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click binding follows the same three steps: a required lookup, a copy into the
    // binding's own field, and a debounced listener.
    view = Utils.findRequiredView(source, R.id.top_setting_img, "method 'onViewClicked'");
    topSettingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_car_img, "method 'onViewClicked'");
    topCarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_ll, "method 'onViewClicked'");
    balanceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id bank_car_ll pairs with the text view mine_bank_car_tv bound above. Each is looked up
    // separately, so both ids must exist.
    view = Utils.findRequiredView(source, R.id.bank_car_ll, "method 'onViewClicked'");
    bankCarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // collect_ll and collector_ll are distinct ids, each bound once, and both route to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.collect_ll, "method 'onViewClicked'");
    collectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collector_ll, "method 'onViewClicked'");
    collectorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_ll, "method 'onViewClicked'");
    couponLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate_ll, "method 'onViewClicked'");
    evaluateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_ll, "method 'onViewClicked'");
    helpLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_ll, "method 'onViewClicked'");
    historyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanzhe_ll, "method 'onViewClicked'");
    huanzheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inquiry_time_ll, inquiry_time_ll2 and inquiry_time_ll4 are three separate views. Each must
    // exist in the layout, or this constructor throws.
    view = Utils.findRequiredView(source, R.id.inquiry_time_ll, "method 'onViewClicked'");
    inquiryTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquiry_time_ll2, "method 'onViewClicked'");
    inquiryTimeLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquiry_time_ll4, "method 'onViewClicked'");
    inquiryTimeLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nutrit_education_ll, ll2 and ll4 follow the same pattern: three required views and three
    // separate fields, all routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nutrit_education_ll, "method 'onViewClicked'");
    nutritEducationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nutrit_education_ll2, "method 'onViewClicked'");
    nutritEducationLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nutrit_education_ll4, "method 'onViewClicked'");
    nutritEducationLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_ll, "method 'onViewClicked'");
    orderLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wait_appraise_ll, ll2 and ll3 are three separate required views. Like every row here, they
    // differ only by the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.wait_appraise_ll, "method 'onViewClicked'");
    waitAppraiseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_appraise_ll2, "method 'onViewClicked'");
    waitAppraiseLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_appraise_ll3, "method 'onViewClicked'");
    waitAppraiseLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ps_center_ll, "method 'onViewClicked'");
    psCenterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_car_ll, "method 'onViewClicked'");
    shoppingCarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yishizhidao_ll and yishizhidao_ll2 are two separate required views with their own fields,
    // and both are detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.yishizhidao_ll, "method 'onViewClicked'");
    yishizhidaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yishizhidao_ll2, "method 'onViewClicked'");
    yishizhidaoLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjzx_ll, "method 'onViewClicked'");
    zjzxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click binding. A new click target needs a lookup, a field and a listener
    // here, plus a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.zizhu_ll, "method 'onViewClicked'");
    zizhuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Removes all twenty-nine listeners, so the views no longer call into the fragment through
   * listeners that capture it. It also clears the twelve fragment fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineOtherFragment target = this.target;
    // A second call fails here, before any listener field is touched. Those fields are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails at the check above.
    this.target = null;

    // These are the same twelve fields the constructor set. A field added to the constructor must
    // also be cleared here.
    target.mHeadImg = null;
    target.mNameTv = null;
    target.mStateTv = null;
    target.mTopNotifyNum = null;
    target.mDoctorLL = null;
    target.mDietitianLL = null;
    target.mNurseLL = null;
    target.mExpertLL = null;
    target.mBalanceTv = null;
    target.mMineBankCarTv = null;
    target.mCollectorTv = null;
    target.mCouponTv = null;

    // Each listener is detached before its reference is dropped. The pairs are independent, so
    // their order does not matter.
    aferSaleLlView.setOnClickListener(null);
    aferSaleLlView = null;
    topSettingImgView.setOnClickListener(null);
    topSettingImgView = null;
    topCarImgView.setOnClickListener(null);
    topCarImgView = null;
    balanceLlView.setOnClickListener(null);
    balanceLlView = null;
    bankCarLlView.setOnClickListener(null);
    bankCarLlView = null;
    collectLlView.setOnClickListener(null);
    collectLlView = null;
    collectorLlView.setOnClickListener(null);
    collectorLlView = null;
    couponLlView.setOnClickListener(null);
    couponLlView = null;
    evaluateLlView.setOnClickListener(null);
    evaluateLlView = null;
    helpLlView.setOnClickListener(null);
    helpLlView = null;
    historyLlView.setOnClickListener(null);
    historyLlView = null;
    huanzheLlView.setOnClickListener(null);
    huanzheLlView = null;
    // Each of the inquiry_time views has its own field, and each must be detached on its own.
    inquiryTimeLlView.setOnClickListener(null);
    inquiryTimeLlView = null;
    inquiryTimeLl2View.setOnClickListener(null);
    inquiryTimeLl2View = null;
    inquiryTimeLl4View.setOnClickListener(null);
    inquiryTimeLl4View = null;
    nutritEducationLlView.setOnClickListener(null);
    nutritEducationLlView = null;
    nutritEducationLl2View.setOnClickListener(null);
    nutritEducationLl2View = null;
    nutritEducationLl4View.setOnClickListener(null);
    nutritEducationLl4View = null;
    orderLlView.setOnClickListener(null);
    orderLlView = null;
    waitAppraiseLlView.setOnClickListener(null);
    waitAppraiseLlView = null;
    waitAppraiseLl2View.setOnClickListener(null);
    waitAppraiseLl2View = null;
    waitAppraiseLl3View.setOnClickListener(null);
    waitAppraiseLl3View = null;
    psCenterLlView.setOnClickListener(null);
    psCenterLlView = null;
    shoppingCarLlView.setOnClickListener(null);
    shoppingCarLlView = null;
    // topNotifyImgView comes here rather than first, as in the constructor; because each pair
    // stands alone, this causes no harm. Its fragment field mTopNotifyNum was already cleared
    // above.
    topNotifyImgView.setOnClickListener(null);
    topNotifyImgView = null;
    yishizhidaoLlView.setOnClickListener(null);
    yishizhidaoLlView = null;
    yishizhidaoLl2View.setOnClickListener(null);
    yishizhidaoLl2View = null;
    zjzxLlView.setOnClickListener(null);
    zjzxLlView = null;
    // Once this last pair runs, the binding holds no view and no fragment.
    zizhuLlView.setOnClickListener(null);
    zizhuLlView = null;
  }
}
