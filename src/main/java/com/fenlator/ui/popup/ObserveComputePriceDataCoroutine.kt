package com.fenlator.ui.popup

fun PlayMediaBuyPopup.observeComputePriceData() {
    // Does nothing when the view model or its LiveData is null.
    val viewModel = buyViewModel ?: return
    val computePriceData = viewModel.computePriceData ?: return
    computePriceData.observe(context) { result ->
        // Only apply a result that matches the current package and coupon
        if (result != null && result.packageId == selectedPackage?.id && result.couponId == couponId) {
            val price = result.price
            // A null payPrice is shown and stored as 0.0, e.g. "￥0.0", before refreshPayInfo runs.
            binding.tvPayPrice.text = "\uffe5${price.payPrice ?: 0.0}"
            payPrice = price.payPrice ?: 0.0
            refreshPayInfo("observeComputePriceData")
        }
    }
}
