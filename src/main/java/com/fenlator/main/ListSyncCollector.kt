package com.fenlator.main

import kotlinx.coroutines.flow.FlowCollector
import app.prefs.AppSettings
import app.nav.SiteSetting
import nav.BusinessItem

/**
 * 写入 app setting
 */
class ListSyncCollector(
    private val activity: MainActivity,
) {

    suspend fun observe() {
        activity.viewModel.navigationItemsState.collect(ListSyncAction())
    }

    class ListSyncAction : FlowCollector<List<BusinessItem>> {

        override suspend fun emit(value: List<BusinessItem>) {
            // Empty lists are not stored
            if (value.isNotEmpty()) {
                AppSettings.navList = value.map { SiteSetting(it.businessType, it.typeId?.toLong(), it.title) }
            }
        }
    }
}
