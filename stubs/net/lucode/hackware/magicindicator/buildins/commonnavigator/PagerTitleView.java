// Stand-in for MagicIndicator (not served by Maven Central): one tab title. While the pager scrolls, the
// title being entered gets onScrollForward and the one being left onScrollBackward, with the scroll offset.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

public interface PagerTitleView {
    void select();

    void deselect();

    void onScrollForward(int from, int to, float positionOffset, boolean leftToRight);

    void onScrollBackward(int from, int to, float positionOffset, boolean leftToRight);
}
