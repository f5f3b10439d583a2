/*
 * Copies each page index the ViewPager2 selects into the media purchase popup through the static
 * setCurrentPosition, so the popup's position follows swipes as well as tab taps.
 */
package com.fenlator.ui.popup;

import androidx.viewpager2.widget.ViewPager2;

/**
 * PlayMediaPageListener：媒体购买弹窗页码切换监听器。
 *
 * 核心逻辑：在 ViewPager 滑动选中新页时，更新弹窗的页码位置。
 */
public final class PlayMediaPageListener extends ViewPager2.OnPageChangeCallback {

    private final PlayMediaBuyPopup popup;

    /** 构造器注入 popup 弹窗实例 */
    public PlayMediaPageListener(PlayMediaBuyPopup popup) {
        this.popup = popup;
    }

    /**
     * 页面选中回调：仅赋值新页码，无其他操作。
     */
    @Override
    public void onPageSelected(int position) {
        PlayMediaBuyPopup.setCurrentPosition(popup, position);
    }
}
