package com.fenlator.service

import androidx.media3.common.MediaItem

/**
 * The player controller's resolvers, asked in order to make a queue item playable. A trial that
 * is not ready yet surfaces as the exception its reason names.
 */
class ResolveListeners(initialCapacity: Int) {
    val listeners = ArrayList<SongResolver>(initialCapacity)

    suspend fun resolve(song: MediaItem): MediaItem = ResolverChain(listeners, 0).proceed(song)
}
