/*
 * Each call returns the SuperTextView with id text_order_id from the pay result popup.
 */
package com.fenlator.ui.popup

import com.coorchice.library.SuperTextView
import com.fenlator.R

class PayResultSuperTextViewLookup(
    private val popup: PayResultPopup
) : () -> SuperTextView {

    override fun invoke(): SuperTextView {
        return popup.findViewById<SuperTextView>(R.id.text_order_id)
    }
}
