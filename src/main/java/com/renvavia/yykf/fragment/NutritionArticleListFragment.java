/*
 * A lazy-loading fragment that only inflates the nutrition article list layout; initData, bindData
 * and initFragment are empty, so no data is loaded.
 */
package com.renvavia.yykf.fragment;

import android.os.Bundle;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.LazyLoadingFragment;

public class NutritionArticleListFragment extends LazyLoadingFragment {

    public static NutritionArticleListFragment newInstance() {
        return new NutritionArticleListFragment();
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_nutrition_article_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initFragment(Bundle bundle) {
    }

}
