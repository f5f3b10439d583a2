/*
 * Returns PlayMediaBuyPopup.ownerOf for the held popup as a zero-argument function.
 */
package com.fenlator.ui.popup

class MediaBuyPopupXGetter(private val popup: PlayMediaBuyPopup) : Function0<Any?> {
    override fun invoke(): Any? {
        return PlayMediaBuyPopup.ownerOf(popup)
    }
}
