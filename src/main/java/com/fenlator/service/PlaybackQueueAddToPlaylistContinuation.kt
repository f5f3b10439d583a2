/*
 * Converts each new song to a download item and passes the list to the offline manifest's
 * setItems, without clearing the stored entries first.
 */
package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import androidx.media3.common.MediaItem

internal suspend fun PlaybackQueueManager.addToPlaylistContinuation(newSongs: List<MediaItem>) {
    db.offlineManifestDao().setItems(ArrayList(newSongs.map { it.toDownloadItem() }))
}
