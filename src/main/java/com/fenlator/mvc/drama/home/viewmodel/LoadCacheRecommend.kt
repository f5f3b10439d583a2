/*
 * Restores recommended playlists from the per-user cache into mediaFlow; a missing cache entry
 * leaves mediaFlow unchanged.
 */
package com.fenlator.mvc.drama.home.viewmodel

import app.model2.Playlist
import com.fenlator.net.NetCache

internal suspend fun DramaViewModel.loadCacheRecommend() {
        val cache1 = NetCache.userCache
        val cache = cache1.getJsonArray("discover_recommend_playlist",Playlist::class.java)

        if (cache == null) {
            return
        }

        mediaFlow.value = cache

    }
