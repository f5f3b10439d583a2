/*
 * Collects Boolean flag values and discards every value it receives.
 */
package com.fenlator.main.goods.fragment

import kotlinx.coroutines.flow.FlowCollector

object FlagCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // 收到的值不做处理
    }
}
