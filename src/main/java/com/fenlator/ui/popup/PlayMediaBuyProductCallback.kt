/*
 * Runs the same selection steps as the tab-gated callbacks but with no tab check. Any non-null
 * product becomes the popup's selection, its name fills the discount tip, prices refresh and
 * onProductSelected gets its id and data. A null product changes nothing.
 */
package com.fenlator.ui.popup

import app.payment.ProductData
import com.fenlator.R

/**
 * 收到商品后选中它并更新价格提示。
 */
internal class PlayMediaBuyProductCallback(
    private val popup: PlayMediaBuyPopup
) : (ProductData?) -> Unit {
    override fun invoke(product: ProductData?) {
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
