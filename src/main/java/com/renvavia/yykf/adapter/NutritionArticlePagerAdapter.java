package com.renvavia.yykf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, in list order. The tab titles live with the caller's indicator, which
 * must keep the same order.
 */
public class NutritionArticlePagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;

    public NutritionArticlePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
