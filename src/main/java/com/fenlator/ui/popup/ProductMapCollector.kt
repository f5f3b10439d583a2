/*
 * Routes each emitted map of product lists to the popup's shelf fragments according to the popup's
 * unlock mode. An empty map is ignored. Otherwise the mode chooses which keys to show, each shown
 * key is marked in loadedTabs, and its products go to fragment 0 or 1. Keys outside the chosen set
 * are skipped and are not marked.
 */
package com.fenlator.ui.popup

import com.fenlator.ext.checkTagDebug
import com.fenlator.ui.popup.PlayMediaBuyPopup.Tab
import kotlinx.coroutines.flow.FlowCollector
import app.payment.ProductData

class ProductMapCollector(
    private val popup: PlayMediaBuyPopup
) : FlowCollector<Map<Int, List<ProductData>>> {
    override suspend fun emit(value: Map<Int, List<ProductData>>) {
        val productsMap = value
        if (productsMap.isEmpty()) return

        val mapKeys = productsMap.keys
        val couponId = popup.couponId
        val tab = popup.unlockMode

        popup.TAG.checkTagDebug { "couponId: $couponId, currentTab: $tab, mapKeys: $mapKeys" }

        // 根据 tab 确定需要展示的 product_list_id
        val targetListIds = when (tab) {
            // Map keys are the product classes the popup's tabs load: -1 coins, 0 VIP.
            Tab.COIN_AND_DRAMA_TOGETHER -> setOf(-1)
            Tab.DRAMA_ONLY -> setOf(0)
            Tab.COIN_ONLY -> setOf(-1)
            // Example: in this mode, a map with keys 0, -1 and 5 shows two lists and skips key 5.
            Tab.DRAMA_THEN_COIN -> setOf(0, -1)
        }
        popup.TAG.checkTagDebug { "targetListIds: $targetListIds" }

        productsMap.forEach { (key, products) ->
            if (key in targetListIds) {
                popup.loadedTabs[key] = true
                // Single-list tabs always fill fragment 0; DRAMA_THEN_COIN sends key 0 to fragment
                // 0 and key -1 to fragment 1.
                val tabIndex = when (tab) {
                    Tab.COIN_AND_DRAMA_TOGETHER, Tab.DRAMA_ONLY, Tab.COIN_ONLY -> 0
                    Tab.DRAMA_THEN_COIN -> when (key) {
                        0 -> 0  // DRAMA_ONLY tab
                        -1 -> 1  // COIN_ONLY tab
                        else -> return@forEach
                    }
                }
                popup.TAG.checkTagDebug { "加载 tab: $tabIndex, key: $key, data size: ${products.size}, firstData: ${products.firstOrNull()}" }
                // If getPopupFragment returns null, the key stays marked in loadedTabs but no
                // products are shown.
                popup.getPopupFragment(tabIndex)?.showProducts(products)
            }
        }
    }
}
