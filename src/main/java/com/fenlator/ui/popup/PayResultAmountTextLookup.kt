/*
 * Each call returns the TextView with id amountTextView from the pay result popup.
 */
package com.fenlator.ui.popup

import android.widget.TextView
import com.fenlator.R

class PayResultAmountTextLookup(
    private val popup: PayResultPopup
) : () -> TextView {

    override fun invoke(): TextView {
        return popup.findViewById<TextView>(R.id.amountTextView)
    }
}
