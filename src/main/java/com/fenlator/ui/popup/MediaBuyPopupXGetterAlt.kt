/*
 * Does the same lookup as MediaBuyPopupXGetter, returning PlayMediaBuyPopup.ownerOf for the held
 * popup.
 */
package com.fenlator.ui.popup

class MediaBuyPopupXGetterAlt(private val popup: PlayMediaBuyPopup) : Function0<Any?> {
    override fun invoke(): Any? {
        return PlayMediaBuyPopup.ownerOf(popup)
    }
}
