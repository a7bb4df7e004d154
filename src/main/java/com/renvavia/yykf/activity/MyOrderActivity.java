/*
 * Shows the user's orders as five swipeable tabs, each page a MyOrderListFragment, with a tab
 * strip of titles kept in step with the pager. A caller builds the launch intent with
 * getStartIntent, passing one of the tab constants. init sets the top bar title, reads that
 * position from the intent, then builds the pages and the tab strip and jumps to the requested
 * tab. The constants, the titles and the fragment list share one order, so index 2 means the third
 * title and the third fragment.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.MyOrderListFragment;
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

public class MyOrderActivity extends NormalBaseActivity {

    /**
     * Tab indexes used by callers of getStartIntent and as the default; they are positions in
     * mTitle and in the fragment list, not the status codes passed to the fragments.
     */
    public static final int ALL       = 0;
    public static final int WAIT_PAY  = 1;
    public static final int WAIT_SEND = 2;
    public static final int WAIT_RECEIVE  = 3;
    public static final int COMPLETE  = 4;

    private static final String ORDER_POSITION_KEY = "my_order_position_key";
    /**
     * Titles shown in the tab strip; its length sets the tab count, so it must stay the same
     * length and order as the fragment list built in initTab.
     */
    private String[] mTitle = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};

    /**
     * Starts at ALL and is replaced by the intent extra before initTab uses it.
     */
    private int mTabPosition = ALL;

    @BindView(R.id.top_action_bar)
    CustomTopBar mCustomTopBar;
    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;

    public static Intent getStartIntent(Context context, int orderPositon) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(ORDER_POSITION_KEY, orderPositon);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String mMyOrderStr = getString(R.string.my_order);
        mCustomTopBar.setMidText(mMyOrderStr);
        // Must run before initTab, which selects mTabPosition as its last step.
        getInt();
        initTab();
    }

    private void getInt() {
        if (null != getIntent()) {
            // A missing extra falls back to ALL, the first tab.
            mTabPosition = getIntent().getIntExtra(ORDER_POSITION_KEY, ALL);
        }
    }

    private void initTab() {
        List<LazyLoadingFragment> listData = new ArrayList<>();
        // order status codes for each tab
        listData.add(MyOrderListFragment.newInstance(0));
        listData.add(MyOrderListFragment.newInstance(10));
        listData.add(MyOrderListFragment.newInstance(20));
        listData.add(MyOrderListFragment.newInstance(30));
        listData.add(MyOrderListFragment.newInstance(40));
        NutritionArticlePagerAdapter nutritionArticlePagerAdapter =
                new NutritionArticlePagerAdapter(getSupportFragmentManager(), listData);
        mViewPager.setAdapter(nutritionArticlePagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override public int getCount() {
                return mTitle.length;
            }

            // Each title captures its own index, so a tap on title 3 moves the pager to page 3.
            @Override public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyOrderActivity.this, R
                        .color.text_gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyOrderActivity.this,
                        R.color.colorPrimary));
                // getDimension returns pixels, so the value is converted with Util.px2sp before
                // being handed to setTextSize as a size in sp.
                simplePagerTitleView.setTextSize(Util.px2sp(MyOrderActivity.this,
                        getResources().getDimension(R.dimen.sp_12)));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip without an indicator line; only the title
                // colours mark the selected tab.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Binding forwards page scroll and selection events to the indicator, so swiping the pager
        // moves the highlighted title.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // Selecting after the bind lets the indicator follow the initial tab; ViewPager clamps an
        // out-of-range position such as 7 to the last page.
        mViewPager.setCurrentItem(mTabPosition);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_order;
    }
}
