/*
 * Reacts to product selection on tab 0 of PlayDramaBuyVipPopup, and acts only while
 * currentPosition is 0.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagDebug
import app.payment.ProductData

class VipPopupTabZeroHandler(private val popup: PlayDramaBuyVipPopup) : Function1<ProductData?, Unit> {
    override fun invoke(productData: ProductData?) {
        if (popup.currentPosition == 0) {
            // A product refreshes the Zhudou price, while null clears the selection in the
            // fragment at position 1.
            if (productData != null) {
                popup.updateZhudouPrice()
                checkTagDebug(null)
            } else {
                popup.getPopupFragment(1)?.clearSelection()
            }
        }
    }
}
