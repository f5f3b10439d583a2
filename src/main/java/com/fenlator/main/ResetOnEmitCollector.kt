package com.fenlator.main

import com.fenlator.customer.service.v3.CustomerServiceHelper
import kotlinx.coroutines.flow.FlowCollector

class ResetOnEmitCollector(
    private val activity: MainActivity,
) {

    suspend fun observe() {
        activity.userService.eventFlow()
            .collect(ResetCacheAction())
    }

    class ResetCacheAction : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            CustomerServiceHelper.reset()
        }
    }
}
