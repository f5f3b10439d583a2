package com.fenlator.mvc.novel.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.Playlist
import com.fenlator.mvc.account.service.UserService
import com.fenlator.net.NetCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The novel home's recommended playlists and rankings: the cached lists show first, then the
 * server's replace them. Recommendations belong to a user, so they load once one is logged in.
 */
class NovelViewModel(
    private val userService: UserService,
) : ViewModel() {

    val recommendPlaylists = MutableStateFlow<List<Playlist>>(emptyList())
    val rankingList = MutableLiveData<List<Playlist>>(emptyList())

    init {
        if (userService.isAuthenticated()) {
            viewModelScope.launch {
                NetCache.userCache.getJsonArray("discover_recommend_playlist", Playlist::class.java)
                    ?.let { recommendPlaylists.value = it }
            }
        }
        viewModelScope.launch {
            NetCache.appCache.getJsonArray("discover_ranking_list", Playlist::class.java)
                ?.let { rankingList.value = it }
        }
        viewModelScope.launch {
            userService.userFlow().collectLatest {
                if (it != null) LoadRecommendPlaylist(this@NovelViewModel)()
            }
        }
        viewModelScope.launch { LoadRankingList(this@NovelViewModel)(this) }
    }
}
