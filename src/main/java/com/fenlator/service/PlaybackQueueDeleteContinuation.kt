package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import androidx.media3.common.MediaItem as Song

internal suspend fun PlaybackQueueManager.deleteContinuation(song: Song) {
    db.offlineManifestDao().addItem(song.toDownloadItem())
}
