/*
 * Connects a MineFragment to the views inside a layout root. The constructor looks up each
 * required view by resource id and assigns it to the matching field of the fragment. For each
 * clickable view it also installs a debouncing listener that forwards the click to the fragment's
 * single onViewClicked method, and keeps that view in a private field. unbind reverses all of
 * this: it clears the fragment's view fields, detaches every listener and drops the kept
 * references. Construct the binding once after the layout exists and call unbind once when the
 * views go away, because a second unbind throws.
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
import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.RoundImageView;

/**
 * The fragment and the clicked views are held here so unbind can reach them later without a second
 * lookup, since the constructor reuses one local variable for every id.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of the twenty-two view fields below holds a view that received a click listener, so
   * unbind can remove that listener. They are set only by the constructor and nulled only by
   * unbind.
   */
  private View topCarImgView;

  private View topNotifyImgView;

  private View waitReceiveLlView;

  private View topSettingImgView;

  private View changeHospitalTvView;

  private View bankCarLlView;

  private View myHospitalView;

  private View couponLlView;

  private View refundServiceLlView;

  private View zzcfRlView;

  private View myJkdaRlView;

  private View yszdRlView;

  private View seeAllOrderTvView;

  private View waitPayLlView;

  private View waitSendLlView;

  private View waitAppraiseLlView;

  private View balanceLlView;

  private View mineNrsResultRlView;

  private View mineHelpCenterRlView;

  private View myCommentRlView;

  private View collectorLlView;

  private View historyRlView;

  /**
   * source must be an inflated root that contains every id used here, and the call must be made on
   * the main thread. The lookups run in order, so if one id is missing the library throws at that
   * point: fields set before it stay filled and the rest stay unset.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and appears only in the exception message when the id is
    // absent or has another type, so it shows which binding failed.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.statu_tv, "field 'mStateTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", RoundImageView.class);
    // For views that are both a field and a click source, the view is found once without a type.
    // castView then checks it against BGABadgeImageView, so a layout that uses another widget for
    // this id fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.top_car_img, "field 'mTopCarNum' and method 'onViewClicked'");
    target.mTopCarNum = Utils.castView(view, R.id.top_car_img, "field 'mTopCarNum'", BGABadgeImageView.class);
    topCarImgView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread
    // re-enables it, so a fast double tap reaches onViewClicked once. p0 is the clicked view,
    // which lets the fragment tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_notify_img, "field 'mTopNotifyNum' and method 'onViewClicked'");
    target.mTopNotifyNum = Utils.castView(view, R.id.top_notify_img, "field 'mTopNotifyNum'", BGABadgeImageView.class);
    topNotifyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These badge and text views are display-only. They get a fragment field but no listener and
    // are not kept here, so unbind only has to null them in the fragment.
    target.mWaitPayNum = Utils.findRequiredViewAsType(source, R.id.wait_pay_img, "field 'mWaitPayNum'", BGABadgeTextView.class);
    target.mWaitSendNum = Utils.findRequiredViewAsType(source, R.id.wait_send_img, "field 'mWaitSendNum'", BGABadgeTextView.class);
    target.mWaitReceiveNum = Utils.findRequiredViewAsType(source, R.id.wait_receive_img, "field 'mWaitReceiveNum'", BGABadgeTextView.class);
    target.mWaitAppraiseNum = Utils.findRequiredViewAsType(source, R.id.wait_appraise_img, "field 'mWaitAppraiseNum'", BGABadgeTextView.class);
    target.mRefundServiceNum = Utils.findRequiredViewAsType(source, R.id.refund_service_img, "field 'mRefundServiceNum'", BGABadgeTextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mMineBankCarTv = Utils.findRequiredViewAsType(source, R.id.mine_bank_car_tv, "field 'mMineBankCarTv'", TextView.class);
    target.mCollectorTv = Utils.findRequiredViewAsType(source, R.id.collector_tv, "field 'mCollectorTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wait_receive_ll, "field 'mWaitReceiveLl' and method 'onViewClicked'");
    target.mWaitReceiveLl = Utils.castView(view, R.id.wait_receive_ll, "field 'mWaitReceiveLl'", LinearLayout.class);
    waitReceiveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click-only. No fragment field is set, and the view is kept only
    // in this class so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.top_setting_img, "method 'onViewClicked'");
    topSettingImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_hospital_tv, "method 'onViewClicked'");
    changeHospitalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_car_ll, "method 'onViewClicked'");
    bankCarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_hospital, "method 'onViewClicked'");
    myHospitalView = view;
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
    view = Utils.findRequiredView(source, R.id.refund_service_ll, "method 'onViewClicked'");
    refundServiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zzcf_rl, "method 'onViewClicked'");
    zzcfRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jkda_rl, "method 'onViewClicked'");
    myJkdaRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszd_rl, "method 'onViewClicked'");
    yszdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_all_order_tv, "method 'onViewClicked'");
    seeAllOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay_ll, "method 'onViewClicked'");
    waitPayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send_ll, "method 'onViewClicked'");
    waitSendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_appraise_ll, "method 'onViewClicked'");
    waitAppraiseLlView = view;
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
    view = Utils.findRequiredView(source, R.id.mine_nrs_result_rl, "method 'onViewClicked'");
    mineNrsResultRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help_center_rl, "method 'onViewClicked'");
    mineHelpCenterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment_rl, "method 'onViewClicked'");
    myCommentRlView = view;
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
    view = Utils.findRequiredView(source, R.id.history_rl, "method 'onViewClicked'");
    historyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the remaining steps can
    // still reach it while a repeated call already sees null.
    MineFragment target = this.target;
    // A second call lands here with a null target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling these fields stops the fragment from holding views of a layout that is going away.
    // Fragment code that touches them after unbind gets a NullPointerException.
    target.mNameTv = null;
    target.mStateTv = null;
    target.mHeadImg = null;
    target.mTopCarNum = null;
    target.mTopNotifyNum = null;
    target.mWaitPayNum = null;
    target.mWaitSendNum = null;
    target.mWaitReceiveNum = null;
    target.mWaitAppraiseNum = null;
    target.mRefundServiceNum = null;
    target.mBalanceTv = null;
    target.mMineBankCarTv = null;
    target.mCollectorTv = null;
    target.mCouponTv = null;
    target.mWaitReceiveLl = null;

    // The anonymous listeners capture the fragment, so each one is removed before its view is
    // dropped. Otherwise a view that outlives the binding could still call onViewClicked on the
    // unbound fragment.
    topCarImgView.setOnClickListener(null);
    topCarImgView = null;
    topNotifyImgView.setOnClickListener(null);
    topNotifyImgView = null;
    waitReceiveLlView.setOnClickListener(null);
    waitReceiveLlView = null;
    topSettingImgView.setOnClickListener(null);
    topSettingImgView = null;
    changeHospitalTvView.setOnClickListener(null);
    changeHospitalTvView = null;
    bankCarLlView.setOnClickListener(null);
    bankCarLlView = null;
    myHospitalView.setOnClickListener(null);
    myHospitalView = null;
    couponLlView.setOnClickListener(null);
    couponLlView = null;
    refundServiceLlView.setOnClickListener(null);
    refundServiceLlView = null;
    zzcfRlView.setOnClickListener(null);
    zzcfRlView = null;
    myJkdaRlView.setOnClickListener(null);
    myJkdaRlView = null;
    yszdRlView.setOnClickListener(null);
    yszdRlView = null;
    seeAllOrderTvView.setOnClickListener(null);
    seeAllOrderTvView = null;
    waitPayLlView.setOnClickListener(null);
    waitPayLlView = null;
    waitSendLlView.setOnClickListener(null);
    waitSendLlView = null;
    waitAppraiseLlView.setOnClickListener(null);
    waitAppraiseLlView = null;
    balanceLlView.setOnClickListener(null);
    balanceLlView = null;
    mineNrsResultRlView.setOnClickListener(null);
    mineNrsResultRlView = null;
    mineHelpCenterRlView.setOnClickListener(null);
    mineHelpCenterRlView = null;
    myCommentRlView.setOnClickListener(null);
    myCommentRlView = null;
    collectorLlView.setOnClickListener(null);
    collectorLlView = null;
    historyRlView.setOnClickListener(null);
    historyRlView = null;
  }
}
