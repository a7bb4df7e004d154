/*
 * Shows the user's reviews in two swipeable tabs: reviewed (sort 3) and pending (sort 2), each
 * title carrying its total. init starts one count request per sort, and each success adds a title
 * to mTitles. Only when both replies have arrived does initTab build the pages, the title strip
 * and the starting tab. Page order, title order and the tab extra from getStartIntent all use
 * index 0 for sort 3 and index 1 for sort 2.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.CommonFragmentPagerAdapter;
import com.renvavia.yykf.bean.BaseListBean;
import com.renvavia.yykf.bean.MyCommentBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.fragment.MyCommentListFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的评价
 */
public class MyCommentActivity extends NormalBaseActivity {

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Filled by both count requests, whichever answers first: the sort-3 title goes in front, as
     * the pages are added as sort 3, then sort 2.
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * 获取总条数
     *
     * @param sort 3 已评价, 2 待评价
     */
    private void getTotalCount(int sort) {
        // Asks for page 1 only to read the total count from the response, not to show its items.
        ApiHelp.getMyCommentList(sort, 1, new DialogCallback<BaseResponseBean<BaseListBean<MyCommentBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<BaseListBean<MyCommentBean>>> response) {
                BaseListBean<MyCommentBean> data = response.body().data;
                if (sort == 3) {
                    // For example, a total of 5 gives 已评价（5）, placed at index 0 whichever reply
                    // comes first.
                    mTitles.add(0, String.format(Locale.getDefault(), "已评价（%d）", data.getTotal()));
                } else if (sort == 2) {
                    mTitles.add(String.format(Locale.getDefault(), "待评价（%d）", data.getTotal()));
                }
                // Building tabs on the second reply keeps getCount at 2, matching the two
                // fragments.
                if (mTitles.size() == 2)
                    initTab();
            }

            @Override
            public void onError(Response<BaseResponseBean<BaseListBean<MyCommentBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("我的评价");
        setTopBarBlue();
        // Both requests are started here; initTab runs from their replies, not from this method.
        getTotalCount(3);
        getTotalCount(2);
    }

    private void initTab() {
        mIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        List<NormalBaseFragment> fragments = new ArrayList<>();
        // Fragments are added in the same 3-then-2 order as mTitles, so each title index matches
        // its page index.
        fragments.add(MyCommentListFragment.newInstance(3));
        fragments.add(MyCommentListFragment.newInstance(2));
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyCommentActivity.this, R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCommentActivity.this, R.color.colorPrimary));

                //尺寸为px，转换为sp
                float dimension = getResources().getDimension(R.dimen.sp_12);
                // getDimension returns pixels, while setTextSize here expects sp, so the value is
                // converted back before use.
                simplePagerTitleView.setTextSize(Util.px2sp(MyCommentActivity.this,dimension));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title jumps to the page with the same index.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator drawable is returned, so only the title colors mark the selected
                // tab.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Lets swipes on the pager move the title highlight.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // Defaults to 0, the reviewed tab, when no extra was passed.
        int tab = getIntent().getIntExtra("tab", 0);
        mViewPager.setCurrentItem(tab);
    }

    public static Intent getStartIntent(Context context, int tab) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        // A tab of 0 opens the reviewed page and 1 opens the pending page.
        intent.putExtra("tab", tab);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_comment;
    }
}
