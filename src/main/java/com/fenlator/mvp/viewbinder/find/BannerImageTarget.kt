/*
 * Glide target for the banner on screen. A loaded bitmap is passed to Palette asynchronously, and
 * BannerPaletteListener applies the result. A failed load instead stores the theme background and
 * black text on the Banner directly. In both cases the id ends up in colorCache, and clearing the
 * target removes it so the banner can be requested again.
 */
package com.fenlator.mvp.viewbinder.find

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import app.dispatch5.ActionRunnable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import java.util.ArrayList

class BannerImageTarget(
    private val banner: Banner,
    private val holder: BannerViewHolder,
    private val list: ArrayList<Banner>,
    private val position: Int,
    private val parent: BannerBinder,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val builder = Palette.Builder(resource)
        builder.generate(
            BannerPaletteListener(banner, holder, list, position, parent)
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Falls back to TRANSPARENT if the theme has no colorBackground. The TypedArray is
        // recycled before the color is used.
        val bgColor = holder.itemView.context.obtainStyledAttributes(
            intArrayOf(android.R.attr.colorBackground)
        ).run {
            val color = getColor(0, Color.TRANSPARENT)
            recycle()
            color
        }

        banner.bgColor = bgColor
        banner.textColor = Color.BLACK

        val key = banner.id
        holder.colorCache[key] = true

        // currentItem is reduced modulo the list size to a banner index, so with 5 banners page 7
        // maps to index 2. The failure is posted to the item view only when it belongs to the
        // current page and the holder is active.
        val currentPosition = holder.bannerPager.currentItem % list.size
        if (position == currentPosition && holder.isActive) {
            holder.itemView.post(ActionRunnable(holder, 7, banner))
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        holder.colorCache.remove(banner.id)
    }
}
