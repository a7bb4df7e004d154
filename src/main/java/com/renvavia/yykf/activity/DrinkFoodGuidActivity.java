/*
 * Shows a food-guide screen with one tab and one page for each food type the server returns. init
 * sets the title and requests the type list. When that list is non-empty, initTab builds one
 * DrinkFoodGuidFragment per type, puts the fragments in the ViewPager, and builds a MagicIndicator
 * tab strip whose titles are the type names. mCurrentSelectFragment follows the page on show and
 * is updated both on swipe and on tab click. If the list is null or empty, no adapter or tabs are
 * ever set.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.bean.RFoodTypeBean;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.DrinkFoodGuidFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.Util;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DrinkFoodGuidActivity extends NormalBaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Index i holds the page for the i-th food type, matching both the title list and the pager
     * position.
     */
    private List<LazyLoadingFragment> fragments;
    /**
     * Starts as the first page and is reassigned whenever a page is selected or a tab is tapped.
     */
    private DrinkFoodGuidFragment mCurrentSelectFragment;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_drink_food_guid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("饮食指南");
        getTitleData();
    }

    /**
     * 获取title
     */
    private void getTitleData() {
        // The request runs asynchronously; the type list arrives as the data field of the response
        // body in onSuccess.
        ApiHelp.getFoodTypeOne(new DialogCallback<BaseResponseBean<List<RFoodTypeBean>>>(this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean>>> response) {
                List<RFoodTypeBean> data = response.body().data;
                // A null or empty list skips initTab, so the pager and indicator stay empty.
                if (null != data && data.size() > 0) {
                    initTab(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean>>> response) {
                // The parent callback's error handling runs before the activity's own
                // handleThrowable.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void initTab(List<RFoodTypeBean> titles) {
        // Declared final because the navigator adapter created below reads it after this method
        // returns.
        final List<String> mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            RFoodTypeBean bean = titles.get(i);
            mTitle.add(bean.getName());
            fragments.add(DrinkFoodGuidFragment.newInstance(bean.getId()));
        }
        // The pager first shows position 0, so tracking starts with the first fragment.
        if (titles.size() > 0) {
            mCurrentSelectFragment = (DrinkFoodGuidFragment) fragments.get(0);
        }
        mViewPager.setAdapter(new NutritionArticlePagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tracked fragment in step when the user swipes; position i indexes the
                // same list the adapter was built from.
                mCurrentSelectFragment = (DrinkFoodGuidFragment) fragments.get(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One tab per title, and that is the same count as the fragments.
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new SimplePagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitle.get(index));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(DrinkFoodGuidActivity.this, R.color.text_gray_99));
                // Selected titles are drawn in opaque white, the ARGB value with every channel at
                // full.
                colorTransitionPagerTitleView.setSelectedColor(0xffffffff);

                // getDimension returns pixels, while setTextSize(float) takes sp, so the value is
                // passed through Util.px2sp first.
                float textSize = getResources().getDimension(R.dimen.sp_12);
                colorTransitionPagerTitleView.setTextSize(Util.px2sp(DrinkFoodGuidActivity.this, textSize));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per tab, so tapping the third title moves the pager to
                        // position 2.
                        mViewPager.setCurrentItem(index);
                        mCurrentSelectFragment = (DrinkFoodGuidFragment) fragments.get(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The wrap indicator fills a shape behind the selected title in the primary color.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(DrinkFoodGuidActivity.this, R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(navigator);
        // Links the pager and indicator so the highlighted tab follows page scrolls and
        // selections.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
