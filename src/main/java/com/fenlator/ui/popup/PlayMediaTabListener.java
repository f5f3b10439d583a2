/*
 * Handles tab events for the media purchase popup: a selection stores the tab index through
 * setCurrentPosition and, when a product shelf fragment exists for it, launches
 * EnsureProductSelectionCoroutine; a reselection clears that fragment's selection.
 */
package com.fenlator.ui.popup;

import app.common.CommonUtils;
import com.fenlator.ui.popup.fragment.ProductShelfFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * PlayMediaTabListener：媒体购买弹窗 Tab 切换监听器。
 * 同步页码，切换后启动 EnsureProductSelectionCoroutine。
 */
public final class PlayMediaTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * popup：PlayMediaBuyPopup 弹窗实例。
     */
    private final PlayMediaBuyPopup popup;

    /**
     * 构造函数，绑定弹窗实例。
     *
     * @param popup PlayMediaBuyPopup 弹窗实例
     */
    public PlayMediaTabListener(PlayMediaBuyPopup popup) {
        this.popup = popup;
    }

    /**
     * Tab 取消选中。
     * 空实现，不处理取消选中动作。
     *
     * @param tab 取消的 Tab
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tab 选择完成。
     * 同步页码，并在弹窗的生命周期作用域中启动协程处理目标 Fragment。
     *
     * @param tab 选中的 Tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position;
        // A null tab is treated as position 0, so the popup is still moved to the first page.
        if (tab != null) {
            position = tab.getPosition();
        } else {
            position = 0;
        }
        PlayMediaBuyPopup.setCurrentPosition(popup, position);
        ProductShelfFragment fragment = popup.getPopupFragment(position);
        // With no fragment for the position there is nothing to act on, so no coroutine starts,
        // though the position has already been stored.
        if (fragment == null) {
            return;
        }
        // Runs in the scope CommonUtils.getLifecycleScope returns for the popup, with an empty
        // extra context, and is scheduled at once under the default start mode.
        kotlinx.coroutines.BuildersKt.launch(CommonUtils.getLifecycleScope(popup), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnsureProductSelectionCoroutine(popup, position, fragment, null));
    }

    /**
     * Tab 重新选中。
     * 清空当前页面的选中态。
     *
     * @param tab 重新选中的 Tab
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int position;
        if (tab != null) {
            position = tab.getPosition();
        } else {
            position = 0;
        }
        int i = PlayMediaBuyPopup.DEFAULT_TAB_POSITION;
        ProductShelfFragment fragment = popup.getPopupFragment(position);
        if (fragment != null) {
            fragment.clearSelection();
        }
    }
}
