/*
 * Looks up the popup's fourth_text_tv on each call, returning null when absent.
 */
package com.fenlator.ui.popup

import android.widget.TextView
import com.fenlator.R

class PreOrderPopupFourthText(private val popup: PreOrderPopup) : () -> TextView? {
    override fun invoke(): TextView? = popup.findViewById(R.id.fourth_text_tv)
}
