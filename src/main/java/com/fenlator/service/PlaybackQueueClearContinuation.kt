/*
 * Empties the stored queue by clearing the offline manifest in the database.
 */
package com.fenlator.service

internal suspend fun PlaybackQueueManager.clearContinuation() {
    db.offlineManifestDao().clear()
}
