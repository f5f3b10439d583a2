/*
 * Collects the loaded product classes, replacing dataLoadedMap on each emission so only the latest
 * ones map to true.
 */
package com.fenlator.ui.popup

suspend fun PlayMediaBuyPopup.observeDataLoaded() {
    val viewModel = buyViewModel ?: return
    val flow = viewModel.loadedProductClassesFlow
    flow.collect { value ->
        dataLoadedMap.clear()
        value.forEach {
            dataLoadedMap.put(it, true)
        }
    }
}
