/* Stand-in for MagicIndicator: a small working replacement written for this project from its call sites. */
package net.lucode.hackware.magicindicator.abs;

/** The view a MagicIndicator shows; it follows the pager through these callbacks. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
