/*
 * Shows nutrition-education content in two levels of categories. Start-up requests top-level
 * categories for the "id" extra, and initTab builds one tab and one YYXJListFragment for each; the
 * first category's subcategories then load as a horizontal chip row. Swiping or tapping a tab
 * changes the current fragment and reloads the chips, and tapping a chip pushes that subcategory's
 * id to the current fragment. mIsPower, computed from the user's role, controls the more button
 * and is passed to every fragment. Receiving the "refresh_yyxj_list_tag" event closes the screen.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.bean.RFoodTypeBean2;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.fragment.YYXJListFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.Util;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.YYXJBubblePopup;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营养宣教
 */
public class YYXJActivity extends NormalBaseActivity {

    /**
     * Bound by YYXJActivity_ViewBinding, which fills this class's own mTopBar field.
     */
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopBar;
    @BindView(R.id.h_recyclerview)
    RecyclerView mHRecyclerView;
    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;
    /**
     * Chip row of subcategories for the selected tab; each item's check flag drives its style in
     * convert.
     */
    private YYXJAdapter mAdapter;

    /**
     * mTitle and fragments run in parallel: index i in each matches category i of the list passed
     * to initTab.
     */
    private List<String> mTitle;
    private List<LazyLoadingFragment> fragments;
    /**
     * Set in initTopActionBar; it also decides whether the top bar's more icon is shown.
     */
    private boolean mIsPower = false; //是否有权限
    /**
     * Category id from the launch intent, sent with the top-level request.
     */
    private String mId;
    private YYXJBubblePopup mYYXJBubblePopup;
    private boolean mIsFirst = true;//默认初始化列表
    /**
     * Target of chip taps and subcategory loads; set to fragment 0 in initTab and updated on every
     * page change or tab click.
     */
    private YYXJListFragment mCurrentSelectFragment;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_yyxj;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        initEventBus(true);
        initTopActionBar();
        initAdapter();
        getTitleData();
    }

    private void initTopActionBar() {
        // 患者和营养成员没有编辑权限
        mIsPower = !(UserInfoHelp.isPatient() || UserInfoHelp.isNurse());
        // The icon is always set, and its visibility follows the permission flag.
        mTopBar.setRightImg(R.drawable.icon_more_blue);
        mTopBar.setRightImageVisib(mIsPower);
        mTopBar.setMidText("营养宣教");
        mTopBar.setRightImgListener(view -> showBubble());
    }

    private void showBubble() {
        // Created once on first use and reused on later taps.
        if (mYYXJBubblePopup == null) {
            mYYXJBubblePopup = new YYXJBubblePopup(this);
        }
        mYYXJBubblePopup.showPopupWindow(mTopBar);
    }

    private void initAdapter() {
        mAdapter = new YYXJAdapter(R.layout.item_disease_select_condition,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHRecyclerView.setLayoutManager(layoutManager);
        mHRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RFoodTypeBean2 item = mAdapter.getItem(position);
                List<RFoodTypeBean2> data = mAdapter.getData();
                for (RFoodTypeBean2 bean2 : data) {
                    // Chips are matched by id, not position, so every chip sharing the tapped id
                    // ends up checked.
                    if (!bean2.getId().equals(item.getId())) {
                        bean2.setCheck(false);
                    } else {
                        // Checked before setCheck(true) below, so tapping the chip that is already
                        // selected does not reload the fragment.
                        if (!item.isCheck()) {
                            //点击后直接更新listFragment里面的数据
                            mCurrentSelectFragment.setNewData(item.getId());
                        }
                        item.setCheck(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void getTitleData() {
        ApiHelp.getDisseminateTypeOne2(mId, new DialogCallback<BaseResponseBean<List<RFoodTypeBean2>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                List<RFoodTypeBean2> data = response.body().data;
                // A null or empty reply builds no tabs and requests no subcategories.
                if (data != null && data.size() > 0) {
                    //初始化ViewPager数据
                    initTab(data);
                    // initTab must come first, because the success path of getLowData writes to
                    // mCurrentSelectFragment, which initTab sets.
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

    private void getLowData(String id) {
        ApiHelp.getDisseminateTypeLower(id, new DialogCallback<BaseResponseBean<List<RFoodTypeBean2>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                List<RFoodTypeBean2> data1 = response.body().data;
                if (data1 != null && data1.size() > 0) {
                    // Marking the first chip before setNewData makes it render as selected,
                    // matching the id pushed to the fragment.
                    data1.get(0).setCheck(true);
                    mAdapter.setNewData(data1);
                    if (mIsFirst) {
                        mIsFirst = false;
                        //初始化列表fragment数据
                        mCurrentSelectFragment.setNewData(data1.get(0).getId());
                    }
                    mCurrentSelectFragment.setNewData(data1.get(0).getId());
                }
            }
            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }


    private void initTab(final List<RFoodTypeBean2> datas) {
        //ViewPager数据
        if (mTitle == null) {
            mTitle = new ArrayList<>();
            fragments = new ArrayList<>();
        }
        mTitle.clear();
        fragments.clear();
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getName();
            mTitle.add(name);
            // Each fragment gets the permission flag when it is created.
            YYXJListFragment instance = YYXJListFragment.newInstance(mIsPower);
            fragments.add(instance);
        }
        //设置默认fragment
        if (datas.size() > 0) {
            // Page 0 is shown first, so its fragment is the initial target.
            mCurrentSelectFragment = (YYXJListFragment) fragments.get(0);
        }
        //设置ViewPager
        mViewPager.setAdapter(new NutritionArticlePagerAdapter(getSupportFragmentManager(), fragments));
        // On page i, fragment i becomes current and the chips reload from category i of the list
        // captured here.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                mCurrentSelectFragment = (YYXJListFragment) fragments.get(i);
                getLowData(datas.get(i).getId());
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        //自定义配置
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count tracks mTitle, which has one entry per category.
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(YYXJActivity.this, R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                float textSize = getResources().getDimension(R.dimen.sp_12);
                // getDimension returns pixels, while setTextSize takes sp, so the value is
                // converted back.
                simplePagerTitleView.setTextSize(Util.px2sp(YYXJActivity.this, textSize));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Besides switching pages, a tab click also sets the current fragment and
                        // reloads the chips directly.
                        mViewPager.setCurrentItem(index);
                        mCurrentSelectFragment = (YYXJListFragment) fragments.get(index);
                        getLowData(datas.get(index).getId());
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(YYXJActivity.this, R.color.colorPrimary));
                return indicator;
            }

        });
        mIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the ViewPager.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Runs on the main thread; any other posted string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(String message) {
        if (message.equals("refresh_yyxj_list_tag")) {
            finish();
        }
    }


    /**
     * The "id" key must match what init reads.
     */
    public static Intent getStartIntent(Context context,String id) {
        Intent intent = new Intent(context, YYXJActivity.class);
        intent.putExtra("id",id);
        return intent;
    }


    /**
     * Inner, not static, so convert can reach YYXJActivity.this for colour lookups.
     */
    class YYXJAdapter extends BaseQuickAdapter<RFoodTypeBean2, BaseViewHolder> {
        YYXJAdapter(int layoutResId, @Nullable List<RFoodTypeBean2> data) {
            super(layoutResId, data);
        }
         @Override
        protected void convert(BaseViewHolder holder, RFoodTypeBean2 bean) {
            // 按选中状态切换样式
            if (bean.isCheck()) {
                holder.setBackgroundRes(R.id.name_tv, R.drawable.shape_stroke_corner_12dp_blue_bg)
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(YYXJActivity.this, R.color.colorPrimary));
            } else {
                holder.setBackgroundRes(R.id.name_tv, R.drawable.shape_stroke_corner_12dp_gray_bg)
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(YYXJActivity.this, R.color.text_gray_99));
            }
            holder.setText(R.id.name_tv, bean.getName());
        }
    }
}
