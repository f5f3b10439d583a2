package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import model.Song

internal suspend fun PlaybackQueueManager.deleteContinuation(song: Song) {
    db.playQueue().addItem(song.toDownloadItem())
}
