// Stand-in for MagicIndicator (not served by Maven Central): a frame that shows a navigator (tab titles with
// an indicator) and forwards the pager's events to it. Field a (the name a caller reads) is the navigator.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    public PagerNavigator a;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerNavigator getNavigator() {
        return a;
    }

    public void setNavigator(PagerNavigator navigator) {
        if (a == navigator) {
            return;
        }
        removeAllViews();
        a = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** The navigator when it is a CommonNavigator, else null. */
    public CommonNavigator getCommonNavigator() {
        return a instanceof CommonNavigator ? (CommonNavigator) a : null;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (a != null) {
            a.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (a != null) {
            a.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (a != null) {
            a.onPageScrollStateChanged(state);
        }
    }
}
