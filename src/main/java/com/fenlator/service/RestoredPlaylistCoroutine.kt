package com.fenlator.service

import com.fenlator.utils.toMediaItem

internal suspend fun restoredPlaylistCoroutine(manager: PlaybackQueueManager): List<j0.r_2> {
    val songs = manager.db.offlineManifestDao().all()
    // Entries stored without a source fall back to their secondary one
    for (song in songs) {
        if (song.source.isEmpty()) {
            song.source = song.fallbackSource
        }
    }
    return songs.map { it.toMediaItem() }
}
