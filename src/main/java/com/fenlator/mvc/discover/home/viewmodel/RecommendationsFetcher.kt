package com.fenlator.mvc.discover.home.viewmodel

import app.model2.Playlist
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache

/**
 * Loads the discover page's recommended playlists: the user's cached list first, then the
 * server's, which replaces it and is cached. A failed request keeps what is shown.
 */
class RecommendationsFetcher private constructor() {
    suspend fun fetchRecommendations(viewModel: DiscoverViewModel) {
        val cache = NetCache.NetCacheProvider.getUser()
        cache.getJsonArray(CACHE_KEY, Playlist::class.java)?.let { viewModel.recommendations.value = it }
        val response = runCatching { DiscoverApi.service.getRecommendResource() }.getOrElse { return }
        viewModel.recommendations.value = response.playlists
        cache.putJson(CACHE_KEY, response.playlists)
    }

    companion object {
        private const val CACHE_KEY = "discover_recommend_playlist"
        private val instance = RecommendationsFetcher()

        @JvmStatic
        fun getInstance(): RecommendationsFetcher = instance
    }
}
