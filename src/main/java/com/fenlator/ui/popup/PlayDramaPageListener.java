/*
 * Keeps the drama purchase popup's currentPosition in step with the page the ViewPager2 selects,
 * then calls ToastKt.checkTagDebug with null.
 */
package com.fenlator.ui.popup;

import androidx.viewpager2.widget.ViewPager2;

import com.fenlator.ext.ToastKt;

public final class PlayDramaPageListener extends ViewPager2.OnPageChangeCallback {

    private final PlayDramaBuyVipPopup popup;

    public PlayDramaPageListener(PlayDramaBuyVipPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onPageSelected(int position) {
        popup.currentPosition = position;
        ToastKt.checkTagDebug(null);
    }
}
