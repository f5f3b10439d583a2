/*
 * Function0 that looks up the popup's product_view_pager view as a ViewPager2 on each call.
 */
package com.fenlator.ui.popup

import androidx.viewpager2.widget.ViewPager2

internal class ViewPagerProvider(
    private val popup: PlayMediaBuyPopup
) : Function0<ViewPager2> {
    override fun invoke(): ViewPager2 = popup.findViewById(R.id.product_view_pager)
}
