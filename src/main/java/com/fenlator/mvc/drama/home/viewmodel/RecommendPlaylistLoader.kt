/*
 * Loads recommended playlists, shows them through mediaFlow and stores them in the per-user cache
 * read by loadCacheRecommend; a request failure returns early, changing neither.
 */
package com.fenlator.mvc.drama.home.viewmodel

import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache

internal suspend fun DramaViewModel.loadRecommendPlaylist() {


            val response = runCatching {
                DiscoverApi.service.getRecommendResource()
            }.getOrElse { return }

            mediaFlow.value = response.playlists


            NetCache.userCache.putJson("discover_recommend_playlist",response.playlists )



    }
