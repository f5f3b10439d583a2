package com.fenlator.ui.popup

fun PlayMediaBuyPopup.observeComputePriceData() {
    // Does nothing when the view model or its LiveData is null.
    val viewModel = buyViewModel ?: return
    val computePriceData = viewModel.payPriceResultLive
    computePriceData.observe(this) { result ->
        // Only apply a result that matches the current package and coupon
        if (result != null && result.productId == selectedProduct?.productId && result.couponKey == couponId) {
            val price = result.quote
            // A null payPrice is shown and stored as 0.0, e.g. "￥0.0", by refreshPriceViews.
            payPrice = price.payPrice ?: 0.0
            refreshPriceViews()
        }
    }
}
