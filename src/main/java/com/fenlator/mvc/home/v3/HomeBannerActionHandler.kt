/*
 * Forwards the holder's columnsData entry at a given index, with its column, to the adapter's
 * onColumnAction.
 */
package com.fenlator.mvc.home.v3

import android.view.View
import com.zhpan.bannerview.BannerViewPager

internal class HomeBannerActionHandler(
    val receiver: Any,
    val parent: Any,
    val payload: Any
) : BannerViewPager.b_2 {

    override fun d(position: Int, view: View) {
        val bannerViewHolder = receiver as HomeV3Adapter.BannerViewHolder
        val owner = parent as HomeV3Adapter
        val section = payload as HomeV3Column
        val banner = bannerViewHolder.columnsData.getOrNull(position)
        // An index outside columnsData gives null and is ignored; the action gets a one-based
        // position, so index 0 is sent as 1.
        if (banner != null) {
            owner.onColumnAction(banner, section, position + 1)
        }
    }
}
