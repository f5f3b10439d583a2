/*
 * Observes vipResult with a PaymentResultCallback for as long as the fragment's view lives.
 */
package com.fenlator.main.goods.fragment

suspend fun VIPMemberFragment.vipStateObserverCoroutine() {
    buyViewModel.vipResult.observe(
        viewLifecycleOwner,
        PaymentResultCallback(this)
    )
}
