/*
 * Collects the fragment's product list flow and hands each emission to ProductListCollector.
 */
package com.fenlator.main.goods.fragment

suspend fun productListObserverCoroutine(fragment: VIPMemberFragment) {
    fragment.buyViewModel.productListFlow.collect(ProductListCollector(fragment))
}
