/*
 * On click, switches a buy popup's payType to 0 and restyles the payment options.
 */
package com.fenlator.ui.popup

import android.view.View
import com.fenlator.base.BaseDialogViewModel

class ResetSelectionClickListener(
    private val enabled: Boolean,
    private val target: BaseDialogViewModel<*>,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val enabled = enabled
        // Mode 0 casts target to PlayDramaBuyVipPopup and any other mode casts it to
        // PlayMediaBuyPopup, so a mismatched target throws ClassCastException.
        when (mode) {
            0 -> {
                val popup = target as PlayDramaBuyVipPopup
                // When disabled, or when payType is already 0, the click changes nothing and skips
                // restyling.
                if (enabled && popup.payType != 0) {
                    popup.payType = 0
                    popup.updatePaymentOptionStyle()
                }
            }
            else -> {
                val popup = target as PlayMediaBuyPopup
                if (enabled && popup.payType != 0) {
                    popup.payType = 0
                    popup.updatePaymentOptionStyle()
                }
            }
        }
    }
}
