/*
 * Accepts a received product only while the popup is on tab 0 and the product is non-null. It then
 * stores the product as the selection, shows its name in the discount tip, refreshes the prices
 * and reports its id and data to onProductSelected.
 */
package com.fenlator.ui.popup

import app.payment.ProductData
import com.fenlator.R

/**
 * 仅在第一个标签页时选中收到的商品。
 */
internal class PlayMediaBuyNormalProductCallback(
    private val popup: PlayMediaBuyPopup
) : (ProductData?) -> Unit {
    override fun invoke(product: ProductData?) {
        // The tab check comes first, so on any other tab even a non-null product is ignored.
        if (popup.selectedTab != 0) return
        val resolvedProduct = product ?: return
        popup.selectedProduct = resolvedProduct
        popup.discountTipView.text = popup.context.getString(
            R.string.vip_buy_price_sku_discount,
            resolvedProduct.productName
        )
        popup.refreshPriceViews()
        popup.onProductSelected(resolvedProduct.productId, resolvedProduct)
    }
}
