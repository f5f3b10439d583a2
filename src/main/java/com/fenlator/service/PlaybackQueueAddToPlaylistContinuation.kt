package com.fenlator.service

import com.fenlator.utils.toDownloadItem
import model.Song

internal suspend fun PlaybackQueueManager.addToPlaylistContinuation(newSongs: List<Song>) {
    // Unlike persistAllContinuation, no clear runs before these items are written.
    db.playQueue().setItems(newSongs.map { it.toDownloadItem() })
}
