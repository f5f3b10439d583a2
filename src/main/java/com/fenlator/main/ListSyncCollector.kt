package com.fenlator.main

import kotlinx.coroutines.flow.FlowCollector
import app.prefs.AppSettings

/**
 * 写入 app setting
 */
class ListSyncCollector(
    private val activity: MainActivity,
) {

    suspend fun observe() {
        activity.viewModel.navigationItemsState.collect(ListSyncAction())
    }

    class ListSyncAction : FlowCollector<List<Any>> {

        override suspend fun emit(value: List<Any>) {
            // Empty lists are not stored
            if (value.isNotEmpty()) {
                AppSettings.navList = value
            }
        }
    }
}
