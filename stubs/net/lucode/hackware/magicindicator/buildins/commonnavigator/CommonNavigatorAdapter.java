// Stand-in for MagicIndicator (not served by Maven Central): the titles and indicator a CommonNavigator shows.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    private Runnable observer;

    public abstract int getCount();

    public abstract PagerTitleView getTitleView(Context context, int index);

    /** Null draws no indicator. */
    public abstract PagerIndicator getIndicator(Context context);

    /** A title's share of the width in adjust mode. */
    public float getTitleWeight(int index) {
        return 1f;
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    void setObserver(Runnable observer) {
        this.observer = observer;
    }
}
