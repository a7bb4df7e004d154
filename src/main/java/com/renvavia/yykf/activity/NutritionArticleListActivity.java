/*
 * Shows nutrition-article list fragments in a swipeable pager with a tab strip above it. init
 * builds eight titles and eight fragments in matching order. It gives the fragments to a pager
 * adapter, and gives the titles to a CommonNavigator adapter that creates one tab view per title
 * plus a filled background indicator. Tab clicks move the pager, and ViewPagerHelper.bind moves
 * the indicator when the pager scrolls, so both stay on the same index. init uses both bound
 * views, so they must be bound from the layout named by getContentLayout before it runs.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.NutritionArticleListFragment;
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

public class NutritionArticleListActivity extends NormalBaseActivity {
    /**
     * Package-visible, not private, because the binding class in this package assigns it directly;
     * it is null again after unbind.
     */
    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Declared final because the anonymous navigator adapter reads it; tab i shows
        // titles.get(i) and pager page i is fragments.get(i).
        final List<String> titles = new ArrayList<>();
        List<LazyLoadingFragment> fragments = new ArrayList<>();
        // The count 8 fixes both lists; they must stay equal in length because the navigator
        // counts titles while the pager counts fragments.
        for (int i = 0; i < 8; i++) {
            titles.add("标题" + i);
            fragments.add(NutritionArticleListFragment.newInstance());
        }
        mViewPager.setAdapter(new NutritionArticlePagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(NutritionArticleListActivity.this
                        , R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // getDimension returns pixels, so the value goes through Util.px2sp before
                // setTextSize.
                float dimension = getResources().getDimension(R.dimen.sp_12);
                simplePagerTitleView.setTextSize(Util.px2sp(NutritionArticleListActivity.this, dimension));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so this listener keeps the position of the tab it was
                        // created for.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(NutritionArticleListActivity.this, R.color.colorPrimary));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nutrition_article_list;
    }
}
