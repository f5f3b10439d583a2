/*
 * Glide target for background preloads of neighbouring banners. A loaded bitmap goes to Palette
 * asynchronously with BannerColorListener, which only stores colors. A failure stores the theme
 * background and black text and marks the id in colorCache, and clearing the target drops the id
 * so the banner can be requested again.
 */
package com.fenlator.mvp.viewbinder.find

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import java.util.ArrayList

class BannerPreloadTarget(
    private val banner: Banner,
    private val holder: BannerViewHolder,
    private val list: ArrayList<Banner>,
    private val position: Int,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        val builder = Palette.Builder(resource)
        builder.generate(
            BannerColorListener(banner, holder, list, position)
        )
    }

    /**
     * Nothing is posted here, unlike in BannerImageTarget, so a failed preload never changes the
     * view.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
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
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        holder.colorCache.remove(banner.id)
    }
}
