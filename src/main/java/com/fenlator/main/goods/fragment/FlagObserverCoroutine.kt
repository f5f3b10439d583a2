/*
 * Collects the fragment's flag flow and ignores each value until collection stops.
 */
package com.fenlator.main.goods.fragment

suspend fun flagObserverCoroutine(fragment: VIPMemberFragment) {
    fragment.buyViewModel.flagFlow.collect(FlagCollector)
}
