/*
 * Reacts to tab events in the drama purchase popup: selecting a tab records its index as the
 * popup's currentPosition, and reselecting it clears the selection in that page's product shelf
 * fragment.
 */
package com.fenlator.ui.popup;

import com.fenlator.ext.ToastKt;
import com.fenlator.ui.popup.fragment.ProductShelfFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * PlayDramaTabListener：短剧购买弹窗的 Tab 选中监听回调。
 */
public final class PlayDramaTabListener implements TabLayout.OnTabSelectedListener {

    private final PlayDramaBuyVipPopup popup;

    /** 构造器注入 popup 弹窗实例 */
    public PlayDramaTabListener(PlayDramaBuyVipPopup popup) {
        this.popup = popup;
    }

    /** TAB 取消选中，无需处理 */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * 选中新标签时：更新页码。
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab leaves currentPosition unchanged.
        if (tab == null) {
            return;
        }
        popup.currentPosition = tab.getPosition();
        ToastKt.checkTagDebug(null);
    }

    /**
     * 标签被重选时：清除指定页面的选中状态。
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // A null tab falls back to page 0, unlike onTabSelected, which ignores it.
        int position = 0;
        if (tab != null) {
            position = tab.getPosition();
        }
        int i = PlayDramaBuyVipPopup.DEFAULT_PAY_TYPE;
        ProductShelfFragment fragment = popup.getPopupFragment(position);
        // If there is no fragment for that position, nothing is cleared.
        if (fragment != null) {
            fragment.clearSelection();
        }
    }
}
