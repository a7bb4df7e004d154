/*
 * Shows two tabs of WenZhenListFragment in a ViewPager, with a MagicIndicator title strip above
 * them. initFragment styles the top bar and then calls initTab. initTab builds both child list
 * fragments and hands them to NutritionArticlePagerAdapter through the child fragment manager. It
 * also sets up a CommonNavigator whose title count comes from mTitles. ViewPagerHelper.bind keeps
 * strip and pager in step: a tap on a title selects its page, and swiping a page updates which
 * title is coloured as selected.
 */
package com.renvavia.yykf.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseFragment;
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
 * 问诊
 */

public class WenZhenFragment extends NormalBaseFragment {
    /**
     * These views are filled in by ButterKnife from the layout returned by getContentViewLayoutID,
     * so they can be used only after binding, as in initFragment.
     */
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Title index i selects pager item i, so these entries must stay in the same order as the
     * fragments added in initTab, and their count must not exceed the number of pages.
     */
    private String[] mTitles = {"咨询我的", "我咨询的"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wenzhen;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        mTopActionBar.setLeftImageVisib(false);
        mTopActionBar.setMidText("问诊列表");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // initTab depends on the bound mIndicator and mViewPager, so it runs here, once the views
        // exist.
        initTab();
    }

    private void initTab() {
        mIndicator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        List<LazyLoadingFragment> list = new ArrayList<>();
        // The first page gets showScreen true and isConsult false, so it shows the date-filter
        // header. The second page hides the header and requests records with isConsult true.
        list.add(WenZhenListFragment.newInstance(true, false));
        list.add(WenZhenListFragment.newInstance(false, true));
        // The child fragment manager makes both pages belong to this fragment, so they are
        // restored and destroyed along with it.
        NutritionArticlePagerAdapter nutritionArticlePagerAdapter = new NutritionArticlePagerAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(nutritionArticlePagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode shares the strip width between the titles instead of laying them out as a
        // scrollable row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The navigator asks for indexes 0 to getCount() minus 1, and getCount returns
                // mTitles.length, so this lookup stays in range.
                simplePagerTitleView.setText(mTitles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                // getDimension returns pixels. The value goes through Util.px2sp because
                // TextView.setTextSize(float) reads its argument as sp, and passing raw pixels
                // would scale the text a second time.
                float textSize = getResources().getDimension(R.dimen.sp_12);
                simplePagerTitleView.setTextSize(Util.px2sp(getContext(), textSize));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps the page number of its
                        // own title.
                        mViewPager.setCurrentItem(index);
                    }

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected tab is marked only by its title
                // colour.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Binding comes last, after the navigator is attached, so pager scroll and selection
        // events reach a ready indicator.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
