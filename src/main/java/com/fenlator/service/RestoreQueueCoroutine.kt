/*
 * Deletes every row of the offline manifest table through the manager's database.
 */
package com.fenlator.service

internal suspend fun restoreQueueCoroutine(manager: PlaybackQueueManager) {
    manager.db.offlineManifestDao().clear()
}
