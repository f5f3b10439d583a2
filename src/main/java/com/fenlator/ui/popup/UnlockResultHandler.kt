/*
 * On success, and only when onCallback is set, invokes getJiesuoCallBack with true; a failure does
 * nothing.
 */
package com.fenlator.ui.popup

class UnlockResultHandler(private val popup: PlayMediaBuyPopup) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            if (popup.onCallback != null) {
                popup.getJiesuoCallBack().invoke(true)
            }
        }
    }
}
