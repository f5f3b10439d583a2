package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import model.Song

internal suspend fun PlaybackQueueManager.persistAllContinuation(songList: List<Song>) {
    // Clearing first means items from an earlier queue never survive this write.
    db.playQueue().clear()
    db.playQueue().setItems(songList.map { it.toDownloadItem() })
}
