/*
 * When invoked with no arguments, returns PlayMediaBuyPopup.factoryOf for the held popup.
 */
package com.fenlator.ui.popup

class MediaBuyPopupYGetter(private val popup: PlayMediaBuyPopup) : Function0<Any?> {
    override fun invoke(): Any? {
        return PlayMediaBuyPopup.factoryOf(popup)
    }
}
