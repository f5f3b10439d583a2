/*
 * Supplies a function object that returns the popup's llVipPay LinearLayout on every invocation,
 * looked up through the popup.
 */
package com.fenlator.ui.popup

import android.widget.LinearLayout
import com.fenlator.R

class FindPopupLinearLayoutLambda(private val popup: PlayMediaBuyPopup) : () -> LinearLayout {
    override fun invoke(): LinearLayout = popup.findViewById(R.id.llVipPay)
}
