package com.fenlator.ui.popup

import Aa.b_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PlayMediaBuyPopup.handleTabSwitch(position: Int) {
    // Waits 100 ms before the lookup; a null tab skips the icon update.
    delay(100)
    val customItemView = getPopupFragment(position)
    customItemView?.let {
        b_2.t(this).launch {
            updatePackageIconsDrawbleLeft(position)
        }
    }
}
