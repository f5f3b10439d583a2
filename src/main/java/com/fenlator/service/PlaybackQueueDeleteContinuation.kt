package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import androidx.media3.common.MediaItem

internal suspend fun PlaybackQueueManager.deleteContinuation(song: MediaItem) {
    // The stored queue is written again without the song, in the order it was stored.
    val rest = db.offlineManifestDao().all().apply { remove(song.toDownloadItem()) }
    db.offlineManifestDao().clear()
    db.offlineManifestDao().setItems(rest)
}
