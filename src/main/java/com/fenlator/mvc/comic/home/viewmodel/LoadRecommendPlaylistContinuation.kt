/*
 * Fetches recommended playlists, publishes them to recommendations and stores them in the user
 * cache; a failed request changes neither.
 */
package com.fenlator.mvc.comic.home.viewmodel

import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache

private suspend fun ComicViewModel.loadRecommendPlaylist() {
  runCatching {
    DiscoverApi.service.getRecommendResource()
  }.onSuccess { playlistData ->
    recommendations.value = playlistData.playlists
    NetCache.userCache.putJson("discover_recommend_playlist", playlistData.playlists)
  }
}
