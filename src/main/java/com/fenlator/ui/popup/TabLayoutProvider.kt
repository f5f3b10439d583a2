/*
 * Function0 that looks up the popup's product_tab_layout view as a TabLayout on each call.
 */
package com.fenlator.ui.popup

import com.google.android.material.tabs.TabLayout

internal class TabLayoutProvider(
    private val popup: PlayMediaBuyPopup
) : Function0<TabLayout> {
    override fun invoke(): TabLayout = popup.findViewById(R.id.product_tab_layout)
}
