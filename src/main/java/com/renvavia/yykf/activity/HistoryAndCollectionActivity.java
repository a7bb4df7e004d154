/*
 * Hosts three tabs (products, nutrition education and popular-science articles) for either
 * browsing history or favourites, chosen by the "type" extra. Each tab is a fragment created with
 * that type, shown in a ViewPager and linked to a MagicIndicator title strip. The top bar's right
 * text toggles edit mode: the first tap enters it, and the second tap deletes and leaves it. Each
 * change is broadcast to the fragments that implement OnEditListener.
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
import com.renvavia.yykf.adapter.CommonFragmentPagerAdapter;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.common.interf.OnEditListener;
import com.renvavia.yykf.fragment.ArticleListFragment;
import com.renvavia.yykf.fragment.ProductListFragment;
import com.renvavia.yykf.utils.Util;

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
 * 历史记录与收藏
 */
public class HistoryAndCollectionActivity extends NormalBaseActivity {

    /**
     * 浏览历史记录
     */
    public static final int TYPE_HISTORY = 0;
    /**
     * 我的收藏
     */
    public static final int TYPE_COLLECTION = 1;

    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;

    private List<NormalBaseFragment> mFragments;
    /**
     * The titles match mFragments by index as built in initTab, so their order and count must stay
     * aligned with the three fragments.
     */
    private String[] mTitle = {"产品", "营养宣教", "科普文章"};
    /**
     * This flag is true while in edit mode; both top bar listeners set it before broadcasting it
     * through onEdit.
     */
    private boolean isOnEdit = false;
    private int mType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_history_and_collection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A limit of length minus one (3 - 1 = 2) keeps all three pages' fragments attached, so
        // none is recreated when switching tabs.
        mViewPager.setOffscreenPageLimit(mTitle.length - 1);

        // A missing extra defaults to history. A value other than 0 or 1 leaves the title unset
        // but still builds the tabs with that type.
        mType = getIntent().getIntExtra("type", TYPE_HISTORY);
        if (mType == TYPE_HISTORY) {
            mTopBar.setMidText("浏览历史记录");
        } else if (mType == TYPE_COLLECTION) {
            mTopBar.setMidText("我的收藏");
        }

        mTopBar.setRightText("编辑");
        mTopBar.setRightTextColor(R.color.text_black_33);
        mTopBar.setRightTextVisib(true);
        mTopBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first tap (isOnEdit false) hides the back image, shows a cancel text and
                // turns the right text into delete. The second tap restores the bar and calls
                // onDelete before onEdit(false), so fragments delete while still in edit mode.
                if (!isOnEdit) {
                    mTopBar.setLeftImageVisib(false);
                    mTopBar.setLeftText("取消");
                    mTopBar.setLeftTextVisib(true);
                    mTopBar.setRightText("删除");
                    isOnEdit = true;
                } else {
                    isOnEdit = false;
                    mTopBar.setLeftImageVisib(true);
                    mTopBar.setLeftTextVisib(false);
                    mTopBar.setRightText("编辑");
                    onDelete();
                }
                onEdit(isOnEdit);
            }
        });

        mTopBar.setLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the normal bar and leaves edit mode without calling onDelete.
                isOnEdit = false;
                mTopBar.setLeftImageVisib(true);
                mTopBar.setLeftTextVisib(false);
                mTopBar.setRightText("编辑");
                onEdit(isOnEdit);
            }
        });

        // initTab creates mFragments, which onEdit and onDelete iterate, so it must run before any
        // top bar tap can reach them.
        initTab();
    }

    /**
     * 通知fragment编辑
     */
    private void onEdit(boolean edit) {
        // Fragments that do not implement OnEditListener are skipped.
        for (int i = 0; i < mFragments.size(); i++) {
            NormalBaseFragment fragment = mFragments.get(i);
            if (fragment instanceof OnEditListener) {
                ((OnEditListener) fragment).onEdit(edit);
            }
        }
    }

    /**
     * 通知fragment删除数据
     */
    private void onDelete() {
        for (int i = 0; i < mFragments.size(); i++) {
            NormalBaseFragment fragment = mFragments.get(i);
            if (fragment instanceof OnEditListener) {
                ((OnEditListener) fragment).onDelete();
            }
        }
    }

    private void initTab() {
        mFragments = new ArrayList<>();
        // The second and third tabs share ArticleListFragment and differ only in the second
        // argument, 0 and 1, in the same order as the titles at index 1 and 2.
        mFragments.add(ProductListFragment.newInstance(mType));
        mFragments.add(ArticleListFragment.newInstance(mType, 0));
        mFragments.add(ArticleListFragment.newInstance(mType, 1));

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);

        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip width.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(HistoryAndCollectionActivity.this, R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(HistoryAndCollectionActivity.this, R.color.colorPrimary));
                // The dimension is read in pixels and converted to sp, because setTextSize here
                // takes an sp value.
                float px = getResources().getDimension(R.dimen.sp_12);
                simplePagerTitleView.setTextSize(Util.px2sp(HistoryAndCollectionActivity.this, px));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager page; ViewPagerHelper.bind below
                        // makes the strip follow swipes as well.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so only the normal and selected title colours mark the
                // current tab.
                return null;
            }
        });
        mIndicator.setNavigator(mCommonNavigator);
        mIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * type should be TYPE_HISTORY or TYPE_COLLECTION and is stored under "type", the key init
     * reads.
     */
    public static Intent getStartIntent(Context context, int type) {
        Intent intent = new Intent(context, HistoryAndCollectionActivity.class);
        intent.putExtra("type", type);
        return intent;
    }
}
