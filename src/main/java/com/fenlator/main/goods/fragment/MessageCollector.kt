/*
 * Shows each non-null message from the flow as a toast in the given fragment and skips null
 * values.
 */
package com.fenlator.main.goods.fragment

import com.fenlator.ext.ToastKt
import kotlinx.coroutines.flow.FlowCollector

class MessageCollector(private val fragment: VIPMemberFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            ToastKt.showToastInFragment(fragment, it)
        }
    }
}
