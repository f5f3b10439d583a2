package com.fenlator.service

import androidx.media3.common.MediaItem

/**
 * The rest of a resolver chain from [index]: [proceed] hands the item to the next resolver, or
 * returns it as it is when none is left.
 */
class ResolverChain(private val interceptors: List<SongResolver>, private val index: Int) {
    suspend fun proceed(song: MediaItem): MediaItem =
        if (index >= interceptors.size) song
        else interceptors[index].resolve(song, ResolverChain(interceptors, index + 1)) as MediaItem
}
