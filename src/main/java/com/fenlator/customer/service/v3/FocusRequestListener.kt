/*
 * When the watched view gains focus, closes the fragment's panels; losing focus does nothing.
 */
package com.fenlator.customer.service.v3

import android.view.View

internal class FocusRequestListener(
    private val fragment: CustomerServiceConversationFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.hidePanels()
        }
    }
}
