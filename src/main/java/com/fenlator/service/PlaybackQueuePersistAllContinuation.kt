/*
 * Replaces the stored queue: the manifest is cleared first, so only the given songs, converted to
 * download items, are then written.
 */
package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import androidx.media3.common.MediaItem

internal suspend fun PlaybackQueueManager.persistAllContinuation(songList: List<MediaItem>) {
    db.offlineManifestDao().clear()
    db.offlineManifestDao().setItems(ArrayList(songList.map { it.toDownloadItem() }))
}
