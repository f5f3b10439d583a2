package com.fenlator.service

import androidx.media3.common.MediaItem

/**
 * One step of the chain that makes a queue item playable (offline file, stream URL). resolve hands
 * the item on through chain.proceed; release drops what it keeps for an item (after an unlock).
 * (SongResolver.java, an older Song-based form, stays out of the build.)
 */
interface SongResolver {
    fun release(mediaItem: MediaItem)

    suspend fun resolve(song: MediaItem, chain: ResolverChain): Any?
}
