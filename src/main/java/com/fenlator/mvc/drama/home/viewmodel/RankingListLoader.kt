/*
 * Fetches the top-list playlists, keeps the first five, requests each one's tracks in parallel,
 * then publishes them to bannerData and caches them under the key loadCacheRanking reads.
 */
package com.fenlator.mvc.drama.home.viewmodel

import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun DramaViewModel.loadRankingList() {
        val response = runCatching {
            DiscoverApi.service.getTopList()
        }.getOrElse { return }
        val playlists = response.playlists.take(5)
        coroutineScope {
            // Fetch the first songs of each ranking playlist in parallel
            val jobs = playlists.map { playlist ->
                async {
                    runCatching {
                        DiscoverApi.service.getTrackAll(playlist.id, 3, null, null)
                    }.getOrNull()?.takeIf { it.code == 200 }?.let {
                        playlist.songs = it.songs
                    }
                }
            }
            // Waiting for every job ensures songs are filled in before publishing.
            jobs.forEach { it.await() }
        }
        bannerData.value = playlists
        NetCache.globalCache.putJson("discover_ranking_list",playlists )


    }
