// Stand-in for MagicIndicator (not served by Maven Central): the mark under the tab titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.graphics.Rect;

import java.util.List;

public interface PagerIndicator {
    /** The titles' bounds, in the order of the tabs. */
    void setTitleBounds(List<Rect> bounds);

    void onPageScrolled(int position, float positionOffset);
}
