/*
 * Collects the view model's product lists and passes each emitted map to ProductMapCollector.
 */
package com.fenlator.ui.popup

class ProductListCollector(
    private val popup: PlayMediaBuyPopup,
) {
    suspend fun collect() {
        val viewModel = popup.buyViewModel
        viewModel.productLists.collect(ProductMapCollector(popup))
    }
}
