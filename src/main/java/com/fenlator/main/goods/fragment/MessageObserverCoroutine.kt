/*
 * Collects the fragment's message flow and shows each non-null message as a toast.
 */
package com.fenlator.main.goods.fragment

suspend fun messageObserverCoroutine(fragment: VIPMemberFragment) {
    fragment.buyViewModel.messageFlow.collect(MessageCollector(fragment))
}
