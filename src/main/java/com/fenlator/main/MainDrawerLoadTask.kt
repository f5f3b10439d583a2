/*
 * Loads notice data by calling loadNoticeData on the activity's view model.
 */
package com.fenlator.main

class MainDrawerLoadTask(private val activity: MainActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        viewModel.loadNoticeData()
    }
}
