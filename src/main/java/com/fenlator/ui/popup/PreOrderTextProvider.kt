/*
 * Function0 that looks up the PreOrderPopup's tvPreOrderTitle view as a TextView on each call.
 */
package com.fenlator.ui.popup

import android.widget.TextView

internal class PreOrderTextProvider(
    private val popup: PreOrderPopup
) : Function0<TextView> {
    override fun invoke(): TextView = popup.findViewById(R.id.tvPreOrderTitle)
}
