/*
 * Shows disease categories as swipeable pages under a tab strip. init sets the title and requests
 * the top-level categories. A non-empty result makes initTab build one list fragment per category,
 * keyed by its ID, with a tab at the same index titled by its name. It then links the pager and
 * tab strip so that swipes move the highlight and tab taps change the page. A null or empty result
 * leaves both unbuilt.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NutritionArticlePagerAdapter;
import com.renvavia.yykf.bean.RFoodTypeBean2;
import com.renvavia.yykf.common.base.LazyLoadingFragment;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.fragment.DiseaseSelectListFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DiseaseSelectActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mCustomTopBar;

    @BindView(R.id.nutrition_article_indicator)
    MagicIndicator mIndicator; // TAB
    @BindView(R.id.nutrition_article_view_pager)
    ViewPager mViewPager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_disease_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCustomTopBar.setMidText("疾病选择");

        getData();
    }

    private void getData() {
        // On error the callback's own handling runs first and then handleThrowable.
        ApiHelp.getDiseaseOne(new JsonCallback<BaseResponseBean<List<RFoodTypeBean2>>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                List<RFoodTypeBean2> data = response.body().data;
                if (data != null && data.size() > 0) {
                    initTab(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RFoodTypeBean2>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void initTab(List<RFoodTypeBean2> data) {
        // Titles and fragments are filled in one pass, so tab i and page i always refer to the
        // same category. titles is final because the navigator adapter below reads it later.
        final List<String> titles = new ArrayList<>();
        List<LazyLoadingFragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            RFoodTypeBean2 t = data.get(i);
            titles.add(t.getName());
            fragments.add(DiseaseSelectListFragment.newInstance(t.getId()));
        }

        NutritionArticlePagerAdapter adapter = new NutritionArticlePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator asks this adapter for the tab count, one title view per index and the
        // selection indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(DiseaseSelectActivity.this, R.color.text_gray_99));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // getDimension returns pixels while setTextSize takes sp, so px2sp converts back
                // and the tab text renders at the sp_12 size.
                float textSize = getResources().getDimension(R.dimen.sp_12);
                simplePagerTitleView.setTextSize(Util.px2sp(DiseaseSelectActivity.this, textSize));
                // Tapping a tab selects the page at the same index. index is final so that this
                // listener can capture it.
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
                // The selected tab shows white text over a fill in the primary colour, while the
                // other tabs stay grey.
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                wrapPagerIndicator.setFillColor(ContextCompat.getColor(DiseaseSelectActivity.this, R.color.colorPrimary));
                return wrapPagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator, so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }
}
