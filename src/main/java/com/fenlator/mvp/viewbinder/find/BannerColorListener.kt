/*
 * Receives the Palette computed for a preloaded banner image and stores the derived background and
 * text colors on the Banner, with no UI change. It also flags whether that background is dark and
 * marks the banner's id in the holder's colorCache, so later page changes skip reloading it.
 */
package com.fenlator.mvp.viewbinder.find

import android.graphics.Color
import androidx.palette.graphics.Palette
import com.fenlator.ext.getFallbackColor
import com.fenlator.ext.pickActiveColor
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import java.util.ArrayList

class BannerColorListener(
    private val banner: Banner,
    private val holder: BannerViewHolder,
    private val banners: ArrayList<Banner>,
    private val position: Int,
) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        palette.apply {
            val backgroundColor = palette.pickActiveColor()
            val textColor = getFallbackColor()
            banner.bgColor = backgroundColor
            banner.textColor = textColor

            // 计算是否深色
            fun Int.isDarkBgColor(): Boolean {
                // Weighted luma, 0.299 R + 0.587 G + 0.114 B, scaled to 0..1. Mid gray 128,128,128
                // gives about 0.502, so it counts as light.
                val luminance = (0.299 * Color.red(this) + 0.587 * Color
                    .green(this) + 0.114 * Color.blue(this)) / 255
                return luminance < 0.5
            }

            // The dark flag is written to the list entry at position, while the colors go on the
            // banner passed in.
            val bannersItem = banners[position]
            bannersItem.isDarkBgColor = backgroundColor.isDarkBgColor()

            val key = banner.id
            holder.colorCache[key] = true
        }
    }
}
