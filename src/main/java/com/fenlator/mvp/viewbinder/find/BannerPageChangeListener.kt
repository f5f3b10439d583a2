/*
 * Drives color loading as the user pages through the carousel. Scroll callbacks mark the holder
 * active and no longer idle. An idle scroll state reloads the current banner if its color is still
 * TRANSPARENT. Each selected page either starts a foreground load or applies its known color to
 * the container, then preloads the two banners on each side, and finally passes the selected
 * banner to the binder's jumpListener.
 */
package com.fenlator.mvp.viewbinder.find

import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import com.fenlator.mvp.model.bean.Banner
import com.fenlator.mvp.viewbinder.find.BannerBinder.BannerViewHolder
import java.util.ArrayList

class BannerPageChangeListener(
    private val banners: ArrayList<Banner>,
    private val holder: BannerViewHolder,
    private val binder: BannerBinder,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Any nonzero offset means a drag or settle is in progress.
        if (positionOffset > 0 || positionOffsetPixels > 0) {
            holder.isActive = true
            holder.isIdle = false
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        // Unlike onPageSelected, this path calls loadBannerImage without checking colorCache, so a
        // banner still TRANSPARENT after settling is requested again.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            val currentPosition = holder.bannerPager.currentItem
            val index = currentPosition % banners.size
            if (index in banners.indices) {
                val currentBanner = banners[index]
                if (currentBanner.bgColor == Color.TRANSPARENT) {
                    holder.loadBannerImage(currentBanner, index, banners)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // position is used directly as a banner index, and selections outside 0 until size are
        // ignored.
        if (position >= 0 && position < banners.size) {
            val banner = banners[position]
            banner.position = position

            if (holder.isIdle) {
                holder.isIdle = false
            }
            holder.isActive = true

            val currentBanner = banner
            val colorCache = holder.colorCache
            // TRANSPARENT marks a banner whose color is not yet known. An id already in colorCache
            // means a request is running or done, so no new one is started.
            if (currentBanner.bgColor == Color.TRANSPARENT) {
                if (!colorCache.containsKey(currentBanner.id)) {
                    holder.loadBannerImage(currentBanner, position, banners)
                }
            } else if (holder.isActive) {
                // A known color is drawn as the container gradient right away.
                val backgroundColor = currentBanner.bgColor!!
                holder.setBackgroundColorGradient(backgroundColor)
            }

            // Takes the neighbours two steps each way, wrapped around the list. The size is added
            // before subtracting so the indices stay non-negative. With 5 banners at position 0
            // this gives 1, 2, 4, 3. With 2 banners it gives 1, 0, 1, 0, and repeats are skipped
            // by the same TRANSPARENT and colorCache checks.
            listOf(
                (position + 1) % banners.size,
                (position + 2) % banners.size,
                (banners.size + (position - 1)) % banners.size,
                (banners.size + (position - 2)) % banners.size
            ).forEach { index ->
                if (index in banners.indices) {
                    val nextBanner = banners[index]
                    if (nextBanner.bgColor == Color.TRANSPARENT) {
                        if (!colorCache.containsKey(nextBanner.id)) {
                            holder.preloadBannerImage(nextBanner, index, banners)
                        }
                    }
                }
            }

            binder.jumpListener.invoke(currentBanner)
        }
    }
}
