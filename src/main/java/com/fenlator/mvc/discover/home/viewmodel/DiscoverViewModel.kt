/*
 * Holds the discover screen's state as four list StateFlows plus a login flag, filled by four
 * independent coroutines started in init within viewModelScope. Navigation entries and banners are
 * each filled first from the global NetCache, then replaced by a network result that is written
 * back to the cache. A failed request keeps whatever the cache gave. Rankings come from
 * fetchEnhancedRankingList, which gets the top list and then each list's three songs in parallel.
 * The login flag starts false and is true only while a user is present and the second API domain
 * setting is non-empty.
 */
package com.fenlator.mvc.discover.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.BannerData
import nav.BusinessItem
import app.model2.Playlist
import app.prefs.AppSettings
import app.profile.RegionConfig
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * 【发现模块 MVVM · ViewModel】
 * 状态容器：加载导航入口/首页轮播/推荐歌单/排行榜 + 登录态 Flow 转换。
 * 登录态判断：userFlow(LoginInfo?) → Boolean（登录且 apiDomain2 非空）。
 * 缓存策略：先读缓存 → 网络请求（写缓存）。
 */
class DiscoverViewModel(private val userService: UserService) : ViewModel() {
    /** 排行榜（前五条 + top3 songs） */
    val rankings = MutableStateFlow<List<Playlist>>(emptyList())
    /** 推荐歌单 */
    val recommendations = MutableStateFlow<List<Playlist>>(emptyList())
    /** 导航入口 */
    val navStartCache = MutableStateFlow<List<BusinessItem>>(emptyList())
    /** 首页轮播 */
    val bannerCache = MutableStateFlow<List<BannerData>>(emptyList())
    /** 登录态 */
    val loggedIn: StateFlow<Boolean> = userService
        .userFlow()
        .map { it != null && AppSettings.instance.getApiDomain2().isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * The four launches run concurrently and in no fixed order, and all are cancelled when
     * viewModelScope ends.
     */
    init {
        // 先读缓存填充，再请求网络，成功后回写缓存
        // The site id is part of the key, so a different default site never reads another site's
        // cached entries.
        val navCacheKey = "discover_nav:${RegionConfig.defaultSiteId}:android"
        val navCache = NetCache.NetCacheProvider.getGlobal()

        // 导航栏
        viewModelScope.launch {
            val cached = navCache.getJsonArray(navCacheKey, BusinessItem::class.java)
            // On a cache miss, the flow keeps its empty list until the network answers.
            if (cached != null) navStartCache.value = cached
            // Any exception, or null items, skips both the state update and the cache write, so
            // the cached list stays shown.
            runCatching { DiscoverApi.service.getNavList(mapOf("siteId" to RegionConfig.defaultSiteId, "clientType" to "android")).items }.getOrNull()?.let {
                navStartCache.value = it
                navCache.putJson(navCacheKey, it)
            }
        }

        // 首页轮播
        viewModelScope.launch {
            // The banner key is fixed and does not include the site id.
            val cached = navCache.getJsonArray("discover_banner", BannerData::class.java)
            if (cached != null) bannerCache.value = cached
            // A null response or null banners is treated the same as a failure.
            runCatching { DiscoverApi.service.getMemberSubjects()?.banners }.getOrNull()?.let {
                bannerCache.value = it
                navCache.putJson("discover_banner", it)
            }
        }

        // 推荐歌单
        viewModelScope.launch {
            // The fetcher is handed the ViewModel itself; this class never writes recommendations
            // directly.
            RecommendationsFetcher.getInstance().fetchRecommendations(this@DiscoverViewModel)
        }

        // 排行榜列表
        viewModelScope.launch {
            rankings.value = fetchEnhancedRankingList()
        }
    }

    /**
     * 获取带 top3 歌曲的排行榜列表
     *
     * 1. 先请求排行榜列表（取前 5 条），失败返回空列表
     * 2. 对这些排行榜并发拉取各自的 top3 歌曲，失败则为空列表
     * 3. 返回复制后的 playlist（含 top3 歌曲）
     */
    suspend fun fetchEnhancedRankingList(): List<Playlist> {
        // This local shadows the rankings property. A failed top-list call ends the function early
        // with an empty list.
        val rankings = runCatching { DiscoverApi.service.getTopList().playlists.take(5) }.getOrNull() ?: return emptyList()
        return withContext(Dispatchers.IO) {
            // 并发拉取每条排行榜的 top3 歌名，awaitAll 等待全部完成
            rankings.map { playlist ->
                async {
                    // Each song request fails on its own, so one bad playlist still yields the
                    // others.
                    val songs = runCatching { DiscoverApi.service.getTrackAll(playlist.id, 3, null, null).songs }.getOrNull()
                    // Null songs become an empty list.
                    playlist.copy().apply { this.songs = songs ?: emptyList() }
                }
            }.awaitAll()
        }
    }
}
