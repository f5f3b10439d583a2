/*
 * Function0 that looks up the popup's product_account_balance view as a TextView on each call.
 */
package com.fenlator.ui.popup

import android.widget.TextView

internal class SubtitleTextProvider(
    private val popup: PlayMediaBuyPopup
) : Function0<TextView> {
    override fun invoke(): TextView = popup.findViewById(R.id.product_account_balance)
}
