/*
 * Home view model that starts its loads as soon as it is created. Banners come from the cache
 * first and then from the network. Recommendations and rankings follow the same pattern. Every
 * load runs in its own viewModelScope coroutine, so they finish in no fixed order.
 */
package com.fenlator.mvc.drama.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerData
import com.fenlator.mvc.account.service.UserService
import app.model2.Playlist
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.prefs.AppSettings

/**
 * 首页视图模型 VM
 */
class DramaViewModel(private val userService: UserService) : ViewModel() {

    /**
     * BannerCacheLoader and BannerLoader both write this flow, and whichever finishes last wins.
     */
    val bannerFlow = MutableStateFlow<List<BannerData>>(emptyList())
    val mediaFlow = MutableStateFlow<List<Playlist>>(emptyList())

    val bannerData = MutableLiveData<List<Playlist>>(emptyList())

    init {
        viewModelScope.launch {
            BannerCacheLoader(model = this@DramaViewModel).load()
        }

        // Cached recommendations load only if the user is already signed in at creation.
        if (userService.isAuthenticated()) {
            viewModelScope.launch {
                loadCacheRecommend()
            }
        }

        viewModelScope.launch {
            loadCacheRanking()
        }

        viewModelScope.launch {
            // Each non-null user emission reloads recommendations, but only when the second API
            // domain is set. The inner launch survives collectLatest cancelling the block.
            userService.userFlow().collectLatest {
                if (it != null) {
                    // 已登录
                    val baseUrl = AppSettings.instance.getApiDomain2()
                    if (baseUrl.isNotEmpty()) {
                        viewModelScope.launch {
                            loadRecommendPlaylist()
                        }
                    }
                }
            }
        }

        viewModelScope.launch {
            BannerLoader(model = this@DramaViewModel).load()
        }

        viewModelScope.launch {
            loadRankingList()
        }


    }
}
