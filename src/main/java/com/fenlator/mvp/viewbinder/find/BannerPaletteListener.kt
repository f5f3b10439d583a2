/*
 * Applies the Palette of a banner loaded in the foreground. It stores the background and text
 * colors and the dark flag, marks the id in colorCache, and posts a UI update to the item view
 * when the banner is still the current page. It matches BannerColorListener except for the debug
 * tag check and that final post.
 */
package com.fenlator.mvp.viewbinder.find

import android.graphics.Color
import androidx.palette.graphics.Palette
import app.dispatch5.ActionRunnable2
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.getFallbackColor
import com.fenlator.ext.pickActiveColor
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import java.util.ArrayList

class BannerPaletteListener(
    private val banner: Banner,
    private val holder: BannerViewHolder,
    private val banners: ArrayList<Banner>,
    private val position: Int,
    private val binder: BannerBinder,
) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        palette.apply {
            val backgroundColor = palette.pickActiveColor()
            val textColor = getFallbackColor()
            banner.bgColor = backgroundColor
            banner.textColor = textColor

            // 计算是否深色
            fun Int.isDarkBgColor(): Boolean {
                // Weighted luma scaled to 0..1. Pure red gives 0.299, so it counts as dark.
                val luminance = (0.299 * Color.red(this) + 0.587 * Color
                    .green(this) + 0.114 * Color.blue(this)) / 255
                return luminance < 0.5
            }

            val bannersItem = banners[position]
            bannersItem.isDarkBgColor = backgroundColor.isDarkBgColor()

            binder.logTag.checkTagDebug()

            val key = banner.id
            holder.colorCache[key] = true

            // ActionRunnable2 with the holder and the color is posted only if the user has not
            // paged away, the color is not TRANSPARENT, and the holder is active. With 4 banners
            // and currentItem 9, the current index is 1.
            val currentPosition = holder.bannerPager.currentItem % banners.size
            if (position == currentPosition && backgroundColor != Color.TRANSPARENT && holder.isActive) {
                holder.itemView.post(
                    ActionRunnable2(holder, 11, backgroundColor)
                )
            }
        }
    }
}
