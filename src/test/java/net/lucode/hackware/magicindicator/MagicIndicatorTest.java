/*
 * Builds a three-page ViewPager of blank views and a CommonNavigator. The navigator's adapter
 * makes gray titles that turn red when selected and switch the pager when clicked, plus a
 * WrapPagerIndicator. ViewPagerHelper.bind then ties the MagicIndicator to the pager. Control runs
 * in two directions: the title's click listener moves the pager, and the binding carries the page
 * change back to the navigator, which recolors the titles. The test checks the colors at start,
 * clicks the third title, and checks the pager index and both titles' colors.
 */
package net.lucode.hackware.magicindicator;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A tap on a title switches the bound pager, and the tapped page's title becomes the selected one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MagicIndicatorTest {

    @Test
    public void titleTapSwitchesPager() {
        Context context = RuntimeEnvironment.getApplication();
        final ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Matches the navigator's count below, so every page has exactly one title and
                // index 2 exists on both sides.
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are recognized by identity with the view that instantiateItem returned.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                // The page has to be added to the container here; destroyItem removes the same
                // view.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText("page " + index);
                title.setNormalColor(Color.GRAY);
                title.setSelectedColor(Color.RED);
                // The only link from a title tap to the pager; the reverse link, from the pager to
                // the title colors, comes from ViewPagerHelper.bind.
                title.setOnClickListener(v -> pager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new WrapPagerIndicator(context);
            }
        });
        MagicIndicator indicator = new MagicIndicator(context);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);

        // Title views are read right after setNavigator and bind, so the test relies on the
        // navigator having built them by then.
        SimplePagerTitleView first = (SimplePagerTitleView) navigator.getPagerTitleView(0);
        SimplePagerTitleView third = (SimplePagerTitleView) navigator.getPagerTitleView(2);
        // Page 0 is the pager's initial item, so its title starts in the selected color and the
        // others start in the normal color.
        assertEquals(Color.RED, first.getCurrentTextColor());
        assertEquals(Color.GRAY, third.getCurrentTextColor());

        // performClick runs the listener on the test thread, and the assertions follow with no
        // looper idling. The test therefore expects setCurrentItem and the recoloring to happen
        // synchronously.
        third.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.RED, third.getCurrentTextColor());
        // The old selection must fall back to the normal color, not merely have the new one turn
        // red.
        assertEquals(Color.GRAY, first.getCurrentTextColor());
    }
}
