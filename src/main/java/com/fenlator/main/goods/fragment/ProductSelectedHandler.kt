/*
 * Reacts to a product pick. It records the product on the fragment and in saved state, clears any
 * price and coupon left from the previous product, rewrites the price text, and then asks for the
 * new product's default coupon.
 */
package com.fenlator.main.goods.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.main.goods.GoodsViewModel
import app.payment.ProductData

class ProductSelectedHandler(
    private val fragment: VIPMemberFragment
) : (ProductData) -> Unit {
    override fun invoke(product: ProductData) {
        fragment.selectedProduct = product
        val goodsViewModel = fragment.activityViewModelLazy.value as GoodsViewModel
        val index = fragment.selectedIndex
        val productId = product.productId
        val name = product.productName.orEmpty()
        // The keys include selectedIndex, so each index keeps its own saved product id and name.
        goodsViewModel.savedStateHandle["selected_product_id_$index"] = productId
        goodsViewModel.savedStateHandle["selected_product_name_$index"] = name
        fragment.couponDiscount = 0.0
        fragment.priceAmount = null
        // The buy button stays disabled while the pay price is reset and not yet recomputed.
        fragment.btnOpenVip.isEnabled = false
        fragment.buyViewModel.resetPayPrice()
        checkTagDebug(fragment.logTag)
        val originalPrice = product.originalPrice
        // A missing or equal original price shows only the current price; original 30 with price
        // 20 uses the two-price string.
        fragment.tvPriceDescription.text = if (originalPrice.isNullOrEmpty() || originalPrice == product.price) {
            fragment.getString(R.string.vm_22, product.price)
        } else {
            fragment.getString(R.string.vm_21, product.originalPrice, product.price)
        }

        fragment.couponCode = ""
        fragment.tvCouponDesc.text = fragment.getString(R.string.coupon_none)
        fragment.tvCoupon.text = ""
        fragment.tvCoupon.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_light))
        fragment.tvCouponTime.visibility = View.GONE
        fragment.cancelCouponTimer()

        fragment.buyViewModel.loadProductDefaultCoupon(product.productId)
    }
}
