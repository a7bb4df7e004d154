package com.renvavia.yykf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages over a fixed list of fragments; the same adapter as NutritionArticlePagerAdapter, under
 * the name that HistoryAndCollectionActivity and MyCommentActivity use.
 */
public class CommonFragmentPagerAdapter extends NutritionArticlePagerAdapter {

    public CommonFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
