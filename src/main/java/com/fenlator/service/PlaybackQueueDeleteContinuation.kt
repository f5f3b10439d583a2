package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import androidx.media3.common.MediaItem

internal suspend fun PlaybackQueueManager.deleteContinuation(song: MediaItem) {
    db.offlineManifestDao().addItem(song.toDownloadItem())
}
