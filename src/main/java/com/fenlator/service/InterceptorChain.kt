/*
 * Passes a media item through a list of resolvers: the first one gets the item plus a chain that
 * starts at index 1, so it can call the next resolver.
 */
package com.fenlator.service

import androidx.media3.common.MediaItem

/**
 * 媒体项解析拦截器链 — 交给第一个拦截器处理，后续拦截器经 [ResolverChain] 依次调用；
 * 无拦截器时原样返回。
 *
 * 默认顺序: OfflineAwareResolver → SongUrlResolver
 */
internal class InterceptorChain(
    private val interceptors: List<SongResolver> = listOf(
        OfflineAwareResolver(),
        SongUrlResolver(),
    ),
) {
    suspend fun intercept(song: MediaItem): MediaItem {
        if (interceptors.isEmpty()) return song
        // The cast throws if the resolvers return anything other than a MediaItem.
        return interceptors[0].resolve(song, ResolverChain(interceptors, 1)) as MediaItem
    }
}
