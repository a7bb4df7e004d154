/*
 * Shows a two-level food type browser. getTitleData turns the top-level types into tabs, each
 * backed by its own SCBKListFragment in a ViewPager. getLowData fills a horizontal chip list with
 * the lower-level types of the selected tab and pushes the first chip's id into that tab's
 * fragment. Tapping a chip pushes that chip's id instead, and the search box sends its trimmed
 * text to the same fragment. All of these paths go through the shared mCurrentSelectFragment, so
 * none of them reaches a fragment until initTab has run with a non-empty list.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.bean.RFoodTypeBean2;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.SCBKListFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.KeyboardUtils;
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

public class SCBKActivity extends NormalBaseActivity {
    @BindView(R.id.title_bar_left_iv)
    ImageView mTopLeftImg;
    @BindView(R.id.title_bar_search_et)
    EditText mTitleBarSearchEt;
    @BindView(R.id.top_bar_fl)
    FrameLayout mTopBarFL;
    @BindView(R.id.h_recyclerview)
    RecyclerView mHRecyclerView;
    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;

    /**
     * mTitle, fragments and the datas list given to initTab run in parallel, so index i in each
     * refers to the same top-level type.
     */
    private List<String> mTitle;
    private List<LazyLoadingFragment> fragments;//fragment的集合
    /**
     * Null until initTab receives a non-empty list. Search, chip taps and getLowData responses all
     * write to whichever fragment this points at when they run.
     */
    private SCBKListFragment mCurrentSelectFragment;//当前选中的fragment
    /**
     * Holds the lower-level type chips. It starts empty, and each non-empty getLowData result
     * replaces its whole list.
     */
    private SCBKAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_scbk;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopLeftImg.setImageResource(R.mipmap.icon_white_back);
        mTopBarFL.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mTopLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is built before the first request, so mAdapter already exists when a
        // getLowData response calls setNewData on it.
        initAdapter();
        getTitleData();
        mTitleBarSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the IME search action, or any key event carrying Enter, as a search. Pure
                // IME actions arrive with a null event, so the null check must come before
                // getKeyCode.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(SCBKActivity.this);
                    // Before the tabs load no fragment is current, so a search typed then only
                    // hides the keyboard.
                    if (mCurrentSelectFragment != null) {
                        mCurrentSelectFragment.searchData(mTitleBarSearchEt.getText().toString().trim());
                    }
                    // A search returns false and every other action returns true.
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Builds one title and one new SCBKListFragment per element of datas, in list order, then
     * wires the ViewPager and the MagicIndicator to them. The listeners keep datas, so a page
     * position maps straight to that type's id.
     */
    private void initTab(final List<RFoodTypeBean2> datas) {
        mTitle = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String s = datas.get(i).getName();
            mTitle.add(s);
            fragments.add(SCBKListFragment.newInstance());
        }
        // With an empty list no fragment becomes current. The only caller already rejects empty
        // lists.
        if (datas.size() > 0) {
            mCurrentSelectFragment = ((SCBKListFragment) fragments.get(0));
        }
        mViewPager.setAdapter(new NutritionArticlePagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 2 makes fragments.get(2) current and requests the lower
                // types of datas.get(2).
                mCurrentSelectFragment = ((SCBKListFragment) fragments.get(position));
                getLowData(datas.get(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(SCBKActivity.this, R.color.text_gray_99));//text_gray_99
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // getDimension returns pixels, and setTextSize(float) takes sp, so the size is
                // converted back. The text then scales like 12sp.
                float sp = getResources().getDimension(R.dimen.sp_12);//设置字体大小12sp
                simplePagerTitleView.setTextSize(Util.px2sp(SCBKActivity.this, sp));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If index is not the current page, setCurrentItem also triggers
                        // onPageSelected, which makes the same assignment and its own getLowData
                        // call. Tapping the tab that is already shown reaches getLowData only
                        // through this handler.
                        mViewPager.setCurrentItem(index);
                        mCurrentSelectFragment = (SCBKListFragment) fragments.get(index);
                        getLowData(datas.get(index).getId());
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(ContextCompat.getColor(SCBKActivity.this, R.color.colorPrimary));
                return wrapPagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll events, so the highlight follows swipes as
        // well as title taps.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Sets up the horizontal chip list. Its click handler keeps exactly one chip checked per tap,
     * and it only asks the fragment for new data when the selection actually changes.
     */
    private void initAdapter() {
        mAdapter = new SCBKAdapter(R.layout.item_disease_select_condition, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHRecyclerView.setLayoutManager(linearLayoutManager);
        mHRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RFoodTypeBean2 item = mAdapter.getItem(position);
                List<RFoodTypeBean2> data = mAdapter.getData();
                // Chips are compared by id, so every chip whose id differs from the tapped one is
                // unchecked. A chip sharing the tapped id would also end up checked.
                for (RFoodTypeBean2 bean : data) {//然后再选择选中效果
                    if (!bean.getId().equals(item.getId())) {
                        bean.setCheck(false);
                        continue;
                    }
                    // isCheck is read before setCheck(true), so tapping the chip that is already
                    // checked only redraws the list. It does not reload the fragment.
                    if (!item.isCheck()) {//只有选中状态更新一次数据，防止点击
                        mCurrentSelectFragment.setNewData(item.getId());
                    }
                    item.setCheck(true);
                }
                // Up to two chips change look, the old one and the new one, so the whole list is
                // redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the top-level types. A null or empty result leaves the screen with no tabs and no
     * current fragment, and every later path into a fragment does nothing or is skipped.
     */
    private void getTitleData() {
        ApiHelp.getDietFoodTypeOne(new DialogCallback<BaseResponseBean<List<RFoodTypeBean2>>>(this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                BaseResponseBean<List<RFoodTypeBean2>> body = response.body();
                List<RFoodTypeBean2> data = body.data;
                if (data != null && data.size() > 0) {
                    initTab(data);
                    // initTab runs first because the getLowData response writes to
                    // mCurrentSelectFragment, which initTab sets to the first tab.
                    getLowData(data.get(0).getId());
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Fetches the lower-level types of one top-level type. A non-empty result pre-checks its first
     * entry, so a newly chosen tab always opens on its first chip. An empty result leaves the
     * previous tab's chips on screen.
     */
    private void getLowData(String foodTypeId) {
        ApiHelp.getDietFoodTypeLower(foodTypeId, new DialogCallback<BaseResponseBean<List<RFoodTypeBean2>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                BaseResponseBean<List<RFoodTypeBean2>> body = response.body();
                List<RFoodTypeBean2> data = body.data;
                if (data != null && data.size() > 0) {
                    data.get(0).setCheck(true);
                    // The fragment is read when the response arrives, not when the request was
                    // made. If the tab changes in between, this id goes to the newly current
                    // fragment.
                    mCurrentSelectFragment.setNewData(data.get(0).getId());
                    mAdapter.setNewData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * convert styles each chip by its check flag: a blue outline with primary-colour text when
     * checked, a gray outline with gray text otherwise.
     */
    class SCBKAdapter extends BaseQuickAdapter<RFoodTypeBean2, BaseViewHolder> {
        SCBKAdapter(int layoutResId, @Nullable List<RFoodTypeBean2> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RFoodTypeBean2 item) {
            if (item.isCheck()) {
                helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_stroke_corner_12dp_blue_bg)
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(SCBKActivity.this, R.color.colorPrimary));
            } else {
                helper.setBackgroundRes(R.id.name_tv, R.drawable.shape_stroke_corner_12dp_gray_bg)
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(SCBKActivity.this, R.color.text_gray_99));
            }

            helper.setText(R.id.name_tv, item.getName());
        }
    }
}
