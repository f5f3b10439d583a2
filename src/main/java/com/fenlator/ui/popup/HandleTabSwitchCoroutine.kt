/*
 * After a 100 ms pause, if a fragment exists for the given position, launches an update of that
 * position's package icons on the popup's lifecycle scope.
 */
package com.fenlator.ui.popup

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PlayMediaBuyPopup.handleTabSwitch(position: Int) {
    delay(100)
    val customItemView = getPopupFragment(position)
    customItemView?.let {
        lifecycleScope.launch {
            updatePackageIconsDrawbleLeft(position)
        }
    }
}
