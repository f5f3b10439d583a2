/*
 * Restores the ranking list from the global cache into bannerData; if nothing is cached,
 * bannerData is left unchanged.
 */
package com.fenlator.mvc.drama.home.viewmodel

import app.model2.Playlist
import com.fenlator.net.NetCache

internal suspend fun DramaViewModel.loadCacheRanking() {
        val cache1 = NetCache.globalCache
        val cache = cache1.getJsonArray("discover_ranking_list",Playlist::class.java)

        if (cache == null) {
            return
        }

        bannerData.value = cache

    }
