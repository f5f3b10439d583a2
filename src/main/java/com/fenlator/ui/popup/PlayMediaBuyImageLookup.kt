/*
 * Returns the popup's iv_brand_detail_ad ImageView, calling findViewById on every invoke.
 */
package com.fenlator.ui.popup

import android.widget.ImageView
import com.fenlator.R

/**
 * 定位广告图片视图。
 */
internal class PlayMediaBuyImageLookup(
    private val popup: PlayMediaBuyPopup
) : () -> ImageView {
    override fun invoke(): ImageView = popup.findViewById(R.id.iv_brand_detail_ad)
}
