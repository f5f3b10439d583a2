/*
 * Accepts a received product only when the popup's current tab matches its buy type. The accepted
 * product becomes the selection, its name goes into the discount tip, prices refresh and
 * onProductSelected is told.
 */
package com.fenlator.ui.popup

import app.payment.ProductData
import com.fenlator.R

/**
 * 仅当当前标签页与会员类型匹配时选中收到的商品。
 */
internal class PlayMediaBuyVipProductCallback(
    private val popup: PlayMediaBuyPopup
) : (ProductData?) -> Unit {
    override fun invoke(product: ProductData?) {
        val isSvipPage = popup.buyType == PlayMediaBuyPopup.BuyType.SVIP
        // For an SVIP buy type the expected tab is 0; any other buy type expects tab 1. For
        // example, a non-SVIP popup sitting on tab 0 drops the product.
        val expectedTab = if (isSvipPage) 0 else 1
        if (popup.selectedTab != expectedTab) return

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
