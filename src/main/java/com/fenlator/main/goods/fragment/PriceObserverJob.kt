/*
 * Updates the purchase button from a computed price quote. A quote is used only if it matches the
 * selected product and the current coupon code. It sets couponDiscount and priceAmount to the pay
 * price and builds the button label, which shows the saving when there is one.
 */
package com.fenlator.main.goods.fragment

import com.fenlator.main.R
import com.fenlator.utils.PriceFormatter

class PriceObserverJob(
    private val fragment: VIPMemberFragment,
) {
    fun observe() {
        fragment.buyViewModel.computePriceResult.observe(fragment.viewLifecycleOwner, VipPurchaseFragment.ObserverFunctionAdapter { result ->
            if (result == null) return@ObserverFunctionAdapter
            // Quotes for another product, or for a different coupon code, are stale and ignored.
            if (result.productId != fragment.selectedProduct?.productId) return@ObserverFunctionAdapter
            if (result.couponKey != fragment.couponCode) return@ObserverFunctionAdapter

            val quote = result.quote
            // A missing payPrice becomes 0.0, which later disables the button.
            fragment.couponDiscount = quote.payPrice ?: 0.0
            fragment.priceAmount = fragment.couponDiscount

            if (fragment.selectedProduct != null) {
                val payPriceLabel = PriceFormatter.format(fragment.couponDiscount)
                // A selectedIndex of -1 picks the buy_button strings; any other value picks the
                // subscribe strings.
                var text2 = if (fragment.selectedIndex == -1) fragment.getString(R.string.buy_button_try, payPriceLabel) else fragment.getString(R.string.subscribe_btn_text, payPriceLabel)
                // The saving is couponPrice plus preferentialPrice, with nulls counted as 0; for
                // example 5.0 + 3.0 gives 8.0.
                var value2 = (quote.couponPrice ?: 0.0) + (quote.preferentialPrice ?: 0.0)
                var text3 = PriceFormatter.format(value2)
                // The saving is shown only if it is positive and its formatted text is not "0".
                if (value2 > 0.0 && text3 != "0") {
                    var savingLabel = text3
                    text2 = if (fragment.selectedIndex == -1) fragment.getString(R.string.buy_button_save, payPriceLabel, savingLabel) else fragment.getString(R.string.subscribe_button_text, payPriceLabel, savingLabel)
                }
                fragment.btnOpenVip.text = text2
                // The button is enabled only for a positive price and a paymentType other than -1.
                fragment.btnOpenVip.isEnabled = fragment.couponDiscount > 0 && fragment.paymentType != -1
            }
        })
    }
}
