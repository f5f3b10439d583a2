/*
 * Calls the fragment's loadTasks without a loading indicator every two seconds until the scope is
 * cancelled, waiting before the first refresh.
 */
package com.fenlator.offline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AutoRefreshLoop(private val fragment: OfflineCacheFragment) {
    suspend fun start(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(REFRESH_INTERVAL_MS)
            fragment.loadTasks(showLoading = false)
        }
    }

    private companion object {
        // Pause between two refreshes of the offline list.
        const val REFRESH_INTERVAL_MS = 2000L
    }
}
