/*
 * Applies the coupon the view model returns for a product, but only if that product is still the
 * selected one. A result with a usable key applies the coupon; anything else clears it.
 */
package com.fenlator.main.goods.fragment

class PaymentResultObserverJob(
    private val fragment: VIPMemberFragment,
) {
    fun observe() {
        fragment.buyViewModel.productCouponResult.observe(fragment.viewLifecycleOwner, VipPurchaseFragment.ObserverFunctionAdapter { couponResult ->
            if (couponResult == null) return@ObserverFunctionAdapter
            val selectedProduct = fragment.selectedProduct
            // This also skips the result when nothing is selected.
            if (couponResult.productId != selectedProduct?.productId) return@ObserverFunctionAdapter

            val coupon = couponResult.coupon
            // A null coupon or an empty couponKey resets the coupon.
            if (coupon != null && !coupon.couponKey.isNullOrEmpty()) {
                fragment.applyCoupon(coupon)
            } else {
                fragment.resetCoupon()
            }
        })
    }
}
