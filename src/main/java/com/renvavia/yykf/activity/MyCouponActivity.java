/*
 * Shows coupons in four swipeable tabs: init sets the top bar title and calls initTab, which
 * builds one MyCouponListFragment per tab, puts them in a ViewPager and drives a MagicIndicator
 * title strip from mTitles. ViewPagerHelper keeps the strip and the pager in step, and each
 * title's click listener moves the pager to that title's index. The tab count comes from mTitles
 * and the page count from the fragment list, so the two must keep the same length and order.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.MyCouponListFragment;
import com.renvavia.yykf.utils.Util;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * <p>
 * 我的优惠券
 */

public class MyCouponActivity extends NormalBaseActivity {

	@BindView(R.id.top_action_bar)
	CustomTopBar mCustomTopBar;

	@BindView(R.id.indicator)
	MagicIndicator mIndicator;
	@BindView(R.id.viewpager)
	ViewPager mViewPager;

	/**
	 * Tab labels, read by index in getTitleView; position i labels the page at the same position
	 * in the fragment list.
	 */
	private String[] mTitles = new String[]{"全部", "未使用", "已使用", "已过期"};

	@Override
	protected int getContentLayout() {
		return R.layout.activity_my_coupon;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mCustomTopBar.setMidText("优惠券");
		initTab();
	}

	private void initTab() {
		mIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
		List<LazyLoadingFragment> attentionFragments = new ArrayList<>();
		// Each fragment gets its own position, 0 to 3, which matches the index of its title in
		// mTitles.
		attentionFragments.add(MyCouponListFragment.newInstance(0));
		attentionFragments.add(MyCouponListFragment.newInstance(1));
		attentionFragments.add(MyCouponListFragment.newInstance(2));
		attentionFragments.add(MyCouponListFragment.newInstance(3));
		mViewPager.setAdapter(new NutritionArticlePagerAdapter(getSupportFragmentManager(), attentionFragments));
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the titles across the strip's width instead of letting them scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mTitles.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
				simplePagerTitleView.setText(mTitles[index]);
				simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyCouponActivity.this, R.color.text_gray_99));
				simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCouponActivity.this, R.color.colorPrimary));
				// getDimension returns pixels already scaled for the screen, so px2sp converts
				// them back to sp, the unit setTextSize uses by default.
				float textSize = getResources().getDimension(R.dimen.sp_12);
				simplePagerTitleView.setTextSize(Util.px2sp(MyCouponActivity.this, textSize));
				// index is final, so each listener keeps the position of its own title.
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mViewPager.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				// No indicator is supplied; the selected tab is marked only by its title switching
				// from the normal to the selected color.
				return null;
			}
		});
		mIndicator.setNavigator(commonNavigator);
		// Binding after setNavigator lets the pager's scroll and page-selected events move the
		// strip's selection.
		ViewPagerHelper.bind(mIndicator, mViewPager);
	}

}
