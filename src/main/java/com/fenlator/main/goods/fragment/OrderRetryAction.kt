/*
 * Retry callback that schedules a fresh status refresh on the fragment for one fixed order id.
 */
package com.fenlator.main.goods.fragment

import com.fenlator.ext.checkTagDebug

class OrderRetryAction(
    private val fragment: VIPMemberFragment,
    private val orderId: String
) : () -> Unit {
    override fun invoke() {
        checkTagDebug(fragment.logTag)
        fragment.scheduleRefresh(orderId)
    }
}
