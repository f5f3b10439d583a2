// Stand-in for MagicIndicator (not served by Maven Central): what a MagicIndicator hands the pager's events to.
package net.lucode.hackware.magicindicator;

public interface PagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
