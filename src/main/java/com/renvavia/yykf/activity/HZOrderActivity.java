/*
 * Shows patient orders in five tabs, with one fragment per tab in a swipeable pager and a title
 * strip above it. The starting tab comes from the launching intent. It is applied after the pager
 * and strip are linked, so the strip highlights it too. The title order in mTitle must match the
 * order in which fragments are added.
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
import com.renvavia.yykf.fragment.HZOrderListFragment;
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

public class HZOrderActivity extends NormalBaseActivity {
    /**
     * Intent extra key holding the starting tab index.
     */
    private final static String ORDER_POSITION_KEY = "my_order_position_key";
    /**
     * Tab indices matching the positions in mTitle; ALL (0) is the default when the extra is
     * missing.
     */
    public static final int ALL = 0;
    public static final int WAIT_PAY = 1;
    public static final int WAIT_SEND = 2;
    public static final int WAIT_RECEIVE = 3;
    public static final int COMPLETE = 4;

    @BindView(R.id.top_action_bar)
    CustomTopBar mCustomTopBar;
    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;

    private String[] mTitle = {"全部", "待付款", "待发货", "待收货", "已完成"};
    private int mTabPosition = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_hz_order;
    }

    /**
     * position is a tab index from 0 to 4, such as WAIT_PAY for the second tab.
     */
    public static Intent getStartIntent(Context context, int position) {
        Intent intent = new Intent(context, HZOrderActivity.class);
        intent.putExtra(ORDER_POSITION_KEY, position);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCustomTopBar.setMidText("患者订单");
        getInt();
        initTab();
    }

    private void getInt() {
        if (getIntent() != null) {
            mTabPosition = getIntent().getIntExtra(ORDER_POSITION_KEY, ALL);
        }
    }

    private void initTab() {
        List<LazyLoadingFragment> fragmentList = new ArrayList<>();
        // Each fragment gets ten times its tab index: tab 0 gets 0 and tab 4 gets 40.
        fragmentList.add(HZOrderListFragment.newInstance(0));
        fragmentList.add(HZOrderListFragment.newInstance(10));
        fragmentList.add(HZOrderListFragment.newInstance(20));
        fragmentList.add(HZOrderListFragment.newInstance(30));
        fragmentList.add(HZOrderListFragment.newInstance(40));

        mViewPager.setAdapter(new NutritionArticlePagerAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(HZOrderActivity.this, R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(HZOrderActivity.this, R.color.colorPrimary));
                // getDimension returns pixels while setTextSize takes sp, so the value is
                // converted back to sp to avoid scaling it twice.
                float sp12 = getResources().getDimension(R.dimen.sp_12);
                simplePagerTitleView.setTextSize(Util.px2sp(HZOrderActivity.this, sp12));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The captured index is final, so each
                        // listener keeps its own tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab is shown only by its title color.
                return null;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        mIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Forwards the pager's scroll and selection events to the strip, so swiping updates the
        // highlighted title.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // ViewPager clamps an index outside 0..4 to the nearest valid tab.
        mViewPager.setCurrentItem(mTabPosition);
    }
}
