// Stand-in for MagicIndicator (not served by Maven Central): a row of tab titles with an indicator under
// them. In adjust mode the titles share the width by weight; otherwise the row scrolls and, with pivot
// scroll on, keeps the selected title at the scroll pivot (0.5 = centre).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.PagerNavigator;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements PagerNavigator {
    private final List<PagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private PagerIndicator indicator;
    private boolean adjustMode;
    private boolean enablePivotScroll;
    private float scrollPivotX = 0.5f;
    private int currentIndex;
    private HorizontalScrollView scroller;
    private LinearLayout titleRow;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public boolean isEnablePivotScroll() {
        return enablePivotScroll;
    }

    public void setEnablePivotScroll(boolean enable) {
        enablePivotScroll = enable;
    }

    public void setScrollPivotX(float pivot) {
        scrollPivotX = pivot;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * This stub throws on a null adapter and leaves any previous adapter calling back into this
     * navigator; the library accepts null and unregisters the old adapter's observer.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::build);
        build();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public List<PagerTitleView> getInnerPagerTitleViews() {
        return titles;
    }

    private void build() {
        removeAllViews();
        titles.clear();
        titleRow = new LinearLayout(getContext());
        Context context = getContext();
        int count = adapter.getCount();
        for (int index = 0; index < count; index++) {
            PagerTitleView title = adapter.getTitleView(context, index);
            titles.add(title);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, adapter.getTitleWeight(index))
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleRow.addView((View) title, params);
        }
        if (adjustMode) {
            scroller = null;
            addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.addView(titleRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentIndex = Math.min(currentIndex, Math.max(0, count - 1));
        titleRow.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (indicator != null) {
                indicator.setTitleBounds(titleBounds());
                indicator.onPageScrolled(currentIndex, 0f);
            }
        });
        for (int index = 0; index < titles.size(); index++) {
            if (index == currentIndex) {
                titles.get(index).select();
            } else {
                titles.get(index).deselect();
            }
        }
    }

    private List<Rect> titleBounds() {
        List<Rect> bounds = new ArrayList<>();
        int offset = scroller != null ? -scroller.getScrollX() : 0;
        for (PagerTitleView title : titles) {
            View view = (View) title;
            bounds.add(new Rect(view.getLeft() + offset, view.getTop(), view.getRight() + offset, view.getBottom()));
        }
        return bounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position + 1 < titles.size() && positionOffset > 0) {
            titles.get(position).onScrollBackward(position, position + 1, positionOffset, true);
            titles.get(position + 1).onScrollForward(position, position + 1, positionOffset, true);
        }
        if (indicator != null) {
            indicator.setTitleBounds(titleBounds());
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        titles.get(currentIndex).deselect();
        currentIndex = position;
        titles.get(position).select();
        // Without pivot scroll this stub never scrolls the row; the library still scrolls just far
        // enough to bring the selected title into view.
        if (scroller != null && enablePivotScroll) {
            View view = (View) titles.get(position);
            int target = (int) (view.getLeft() + view.getWidth() / 2f - scroller.getWidth() * scrollPivotX);
            scroller.smoothScrollTo(Math.max(0, target), 0);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, 0f);
        }
    }

    /**
     * Ignored in this stub; the library keeps the scroll state to tell a drag from a settled page.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
