package com.fenlator.service

import com.fenlator.utils.toMediaItem
import androidx.media3.common.MediaItem

internal suspend fun restoredPlaylistCoroutine(manager: PlaybackQueueManager): List<MediaItem> {
    val songs = manager.db.offlineManifestDao().all()
    // Entries stored without a source fall back to their secondary one
    for (song in songs) {
        if (song.uri.isEmpty()) {
            song.uri = song.path
        }
    }
    return songs.map { it.toMediaItem() }
}
