/*
 * Bridges ViewPager2 page callbacks to a MagicIndicator. Each scroll-state, scroll and selection
 * event is passed unchanged to the PagerNavigator held in the indicator's field a, so the
 * indicator follows the pager.
 */
package com.fenlator.main.goods;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.PagerNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator magicIndicator) {
        this.indicator = magicIndicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        PagerNavigator navigator = this.indicator.a;
        // If that field is null, the event is dropped instead of throwing NullPointerException;
        // all three callbacks repeat the same check.
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerNavigator navigator = this.indicator.a;
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        PagerNavigator navigator = this.indicator.a;
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
