/*
 * Connects IndexFragment to its inflated layout: it finds each required view by id, stores eight
 * of them in the fragment's fields, and attaches a click listener to nine views, all of which call
 * the fragment's onViewClicked with the tapped view. The constructor must run once the layout
 * exists, and unbind undoes all of it when the view is torn down. The private m...View fields are
 * the only state shared between the two. They let unbind reach views that have a listener but no
 * field on the fragment, so it can detach their listeners.
 */
package com.renvavia.yykf.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.widget.EndlessViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here is how a second unbind call is detected.
   */
  private IndexFragment target;

  /**
   * This field and the eight like it below keep each clickable view only so that unbind can remove
   * its listener. The constructor sets them and unbind clears them.
   */
  private View mSearchTvView;

  private View mNoticeIvView;

  private View mHospitalIvView;

  private View mChangeHospitalTvView;

  private View mInquiryFlView;

  private View mSelfHelpFlView;

  private View mMealManageFlView;

  private View mScienceCenterFlView;

  private View mMoreExpertTvView;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. An id missing from
   * the layout, or a view of the wrong type, makes the lookup throw, so the layout and this class
   * have to change together. The string argument only names the member in that error message.
   */
  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.mTitleHospitalIv = Utils.findRequiredViewAsType(source, R.id.index_title_hospital_iv, "field 'mTitleHospitalIv'", ImageView.class);
    // view is reused for every lookup, so each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.index_search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(view, R.id.index_search_tv, "field 'mSearchTv'", TextView.class);
    mSearchTvView = view;
    // The debouncing listener drops rapid repeat taps. It then passes the tapped view itself to
    // onViewClicked, so one handler serves all nine views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_notice_iv, "field 'mNoticeIv' and method 'onViewClicked'");
    target.mNoticeIv = Utils.castView(view, R.id.index_notice_iv, "field 'mNoticeIv'", BGABadgeImageView.class);
    mNoticeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field only, with no listener, so unbind just sets it to null.
    target.mBannerVp = Utils.findRequiredViewAsType(source, R.id.index_banner_vp, "field 'mBannerVp'", EndlessViewPager.class);
    view = Utils.findRequiredView(source, R.id.index_hospital_iv, "field 'mHospitalIv' and method 'onViewClicked'");
    target.mHospitalIv = Utils.castView(view, R.id.index_hospital_iv, "field 'mHospitalIv'", ImageView.class);
    mHospitalIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_change_hospital_tv, "field 'mChangeHospitalTv' and method 'onViewClicked'");
    target.mChangeHospitalTv = Utils.castView(view, R.id.index_change_hospital_tv, "field 'mChangeHospitalTv'", TextView.class);
    mChangeHospitalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mExpertListRv = Utils.findRequiredViewAsType(source, R.id.index_expert_list_rv, "field 'mExpertListRv'", RecyclerView.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.index_pager_indicator, "field 'mPagerIndicator'", MagicIndicator.class);
    // These five views have no field on the fragment, which is why the string mentions only the
    // method. Each view is kept solely in this class's own field.
    view = Utils.findRequiredView(source, R.id.index_inquiry_fl, "method 'onViewClicked'");
    mInquiryFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_self_help_fl, "method 'onViewClicked'");
    mSelfHelpFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_meal_manage_fl, "method 'onViewClicked'");
    mMealManageFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_science_center_fl, "method 'onViewClicked'");
    mScienceCenterFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_more_expert_tv, "method 'onViewClicked'");
    mMoreExpertTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Expected once, when the fragment's view is destroyed. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call hits the guard above.
    this.target = null;

    target.mTitleHospitalIv = null;
    target.mSearchTv = null;
    target.mNoticeIv = null;
    target.mBannerVp = null;
    target.mHospitalIv = null;
    target.mChangeHospitalTv = null;
    target.mExpertListRv = null;
    target.mPagerIndicator = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so a view that
    // outlives it does not keep it reachable.
    mSearchTvView.setOnClickListener(null);
    mSearchTvView = null;
    mNoticeIvView.setOnClickListener(null);
    mNoticeIvView = null;
    mHospitalIvView.setOnClickListener(null);
    mHospitalIvView = null;
    mChangeHospitalTvView.setOnClickListener(null);
    mChangeHospitalTvView = null;
    mInquiryFlView.setOnClickListener(null);
    mInquiryFlView = null;
    mSelfHelpFlView.setOnClickListener(null);
    mSelfHelpFlView = null;
    mMealManageFlView.setOnClickListener(null);
    mMealManageFlView = null;
    mScienceCenterFlView.setOnClickListener(null);
    mScienceCenterFlView = null;
    mMoreExpertTvView.setOnClickListener(null);
    mMoreExpertTvView = null;
  }
}
