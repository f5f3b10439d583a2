/*
 * Function0 that looks up the popup's fl_parent view as a FrameLayout on each call.
 */
package com.fenlator.ui.popup

import android.widget.FrameLayout

internal class FrameLayoutProvider(
    private val popup: PlayMediaBuyPopup
) : Function0<FrameLayout> {
    override fun invoke(): FrameLayout = popup.findViewById(R.id.fl_parent)
}
