/*
 * Serves banners, recommended playlists and a ranking list, filling each first from a local JSON
 * cache and then from the discover API, whose successful results are written back to the same
 * cache keys. All loading starts in the constructor on viewModelScope as independent coroutines.
 * Recommendations use the per-user cache and reload whenever the user flow emits a non-null user
 * while apiDomain2 is set.
 */
package com.fenlator.mvc.comic.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerData
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model2.Playlist
import app.prefs.AppSettings

class ComicViewModel(
    private val userService: UserService,
) : ViewModel() {

    val banners = MutableStateFlow<List<BannerData>>(emptyList())
    val recommendations = MutableStateFlow<List<Playlist>>(emptyList())
    val rankingList = MutableLiveData<List<Playlist>>(emptyList())

    init {
        viewModelScope.launch {
            NetCache.appCache.getJsonArray(
                "discover_banner",
                BannerData::class.java
            )
                ?.let { banners.value = it }
        }

        // Cached recommendations are read only for an authenticated user, since they live in the
        // user cache rather than the app cache.
        if (userService.isAuthenticated()) {
            viewModelScope.launch {
                NetCache.userCache.getJsonArray(
                    "discover_recommend_playlist",
                    Playlist::class.java
                )
                    ?.let { recommendations.value = it }
            }
        }
        viewModelScope.launch {
            NetCache.appCache.getJsonArray(
                "discover_ranking_list",
                Playlist::class.java
            )
                ?.let { rankingList.value = it }
        }

        viewModelScope.launch {
            // collectLatest drops a pending block on a new emission, but loadRecommendPlaylist
            // launches its own coroutine, so a request already started keeps running.
            userService.userFlow().collectLatest {
                if (it != null && AppSettings.apiDomain2.isNotEmpty()) {
                    loadRecommendPlaylist()
                }
            }
        }

        viewModelScope.launch {
            // 加载轮播图
            runCatching { DiscoverApi.service.getMemberSubjects() }
                .onSuccess {
                    // A null response clears the banners and caches an empty list, while a thrown
                    // error leaves the cached banners in place.
                    banners.value = it?.banners.orEmpty()
                    NetCache.appCache.putJson("discover_banner", it?.banners.orEmpty())
                }
        }

        viewModelScope.launch {
            // 加载排行榜前 5 个歌单，并为每个歌单拉取 3 首歌曲
            runCatching { DiscoverApi.service.getTopList() }
                .onSuccess {
                    val list = it.playlists.take(5)
                    list.map {
                        // Track requests for up to five playlists run in parallel; a failure or
                        // non-200 code leaves that playlist's songs unchanged.
                        async {
                            runCatching {
                                DiscoverApi.service.getTrackAll(it.id, 3, null, null)
                            }.onSuccess { msg ->
                                if (msg?.code == 200) {
                                    it.songs = msg.songs
                                }
                            }
                        }
                    }.forEach {
                        it.await()
                    }
                    // Set only after every await, so the list is published once, e.g. five
                    // playlists with up to three songs each.
                    rankingList.value = list
                    NetCache.appCache.putJson("discover_ranking_list", list)
                }
        }
    }

    private fun loadRecommendPlaylist() {
        viewModelScope.launch {
            runCatching { DiscoverApi.service.getRecommendResource() }
                .onSuccess {
                    // Any failure is swallowed by runCatching, keeping the cached recommendations.
                    recommendations.value = it.playlists
                    NetCache.userCache.putJson("discover_recommend_playlist", it.playlists)
                }
        }
    }
}
