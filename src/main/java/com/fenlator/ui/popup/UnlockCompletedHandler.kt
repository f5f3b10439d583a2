/*
 * Calls getJiesuoCallBack with true only on success when onCallback is set, then releases the
 * popup's resources for both outcomes.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagDebug

class UnlockCompletedHandler(private val popup: PlayMediaBuyPopup) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        checkTagDebug(popup.TAG)
        if (success) {
            if (popup.onCallback != null) {
                popup.getJiesuoCallBack().invoke(true)
            }
        }
        popup.releaseResources()
    }
}
