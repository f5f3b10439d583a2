/*
 * Each call returns the popup's current buyViewModel, typed as nullable.
 */
package com.fenlator.ui.popup

import com.fenlator.ui.popup.viewmodel.BuyViewModel

class PlayMediaBuyPopupLookup(
    private val popup: PlayMediaBuyPopup
) : () -> BuyViewModel? {
    override fun invoke(): BuyViewModel? {
        return popup.buyViewModel
    }
}
