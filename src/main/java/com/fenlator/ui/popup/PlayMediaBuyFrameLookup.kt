/*
 * Returns the popup's fl_brand_detail_ad FrameLayout; findViewById runs again on every invoke.
 */
package com.fenlator.ui.popup

import android.widget.FrameLayout
import com.fenlator.R

/**
 * 定位广告容器。
 */
internal class PlayMediaBuyFrameLookup(
    private val popup: PlayMediaBuyPopup
) : () -> FrameLayout {
    override fun invoke(): FrameLayout = popup.findViewById(R.id.fl_brand_detail_ad)
}
