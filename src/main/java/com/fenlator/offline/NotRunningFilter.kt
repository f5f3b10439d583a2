/*
 * Keeps a task and key pair only when the download queue holds no active job under the key's
 * storage key. The lookup and the isActive check both happen under the queue map's lock, so they
 * see one consistent state.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

object NotRunningFilter : (Pair<OfflineTaskEntity, OfflineAssetKey>) -> Boolean {

    override fun invoke(pair: Pair<OfflineTaskEntity, OfflineAssetKey>): Boolean {
        val assetKey = pair.second
        // The queue map is guarded by its own monitor
        val isRunning = synchronized(OfflineDownloadQueue.tasks) {
            val activeTask = OfflineDownloadQueue.tasks[assetKey.toStorageKey()]
            activeTask != null && activeTask.isActive
        }
        return !isRunning
    }
}
