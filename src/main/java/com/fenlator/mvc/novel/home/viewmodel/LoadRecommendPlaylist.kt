/*
 * Fetches recommended playlists, publishes them to the view model and stores them in the per-user
 * cache. If the request throws, neither is updated.
 */
package com.fenlator.mvc.novel.home.viewmodel

import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache

internal class LoadRecommendPlaylist(private val viewModel: NovelViewModel) {
    suspend operator fun invoke() {
        val response = try {
            Result.success(DiscoverApi.Holder.service.getRecommendResource())
        } catch (e: Throwable) {
            Result.failure(e)
        }.getOrNull() ?: return

        viewModel.recommendPlaylists.value = response.playlists

        NetCache.userCache.putJson(
            "discover_recommend_playlist",
            response.playlists
        )
    }
}
