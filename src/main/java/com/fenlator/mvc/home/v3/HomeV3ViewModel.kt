/*
 * Holds the V3 home screen state as a flow, builds page column lists with a banner column placed
 * first, and sends exposure, click, conversion and duration reports tied to the page currently
 * held in state. The banner column is cached in a companion field shared by every instance, so a
 * banner built once is reused by later pages and later view models. Each tracking call does
 * nothing until state holds a page, and exposures pass through seenKeys so a repeated key is
 * dropped.
 */
package com.fenlator.mvc.home.v3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.mvc.home.v3.HomeV3Banners
import app.profile.RegionConfig
import com.fenlator.mvc.discover.DiscoverApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeV3ViewModel : ViewModel() {
    companion object {
        /**
         * Volatile so a value written on one thread is seen on others; being in the companion, it
         * outlives any single view model.
         */
        @Volatile
        private var cachedBanner: HomeV3Column? = null
    }

    internal val mutableState = MutableStateFlow(HomeV3UiState())
    val state: StateFlow<HomeV3UiState> = mutableState.asStateFlow()

    private val seenKeys = LinkedHashSet<String>()
    /**
     * Page number requested by loadMore; starts at 1.
     */
    internal var currentPage = 1
    /**
     * Sent as pageSize in every banner page request.
     */
    internal var pageSize = 12

    /**
     * Keeps loading visible at least 800 ms: started 300 ms ago, it waits 500 more; with
     * showLoading false or 800 ms already gone, it returns at once.
     */
    internal suspend fun awaitMinDuration(showLoading: Boolean, startTime: Long) {
        if (showLoading) {
            val elapsed = System.currentTimeMillis() - startTime
            val remaining = 800L - elapsed
            if (remaining > 0) {
                kotlinx.coroutines.delay(remaining)
            }
        }
    }

    internal suspend fun loadBanners(
        pageNum: Int,
        version: String,
        audience: String,
        pageData: HomeV3PageData
    ): List<HomeV3Column> {
        val baseDisplayItems = pageData.displayItems
        // Page 0 always rebuilds the banner and replaces the cache; if no banner can be built, the
        // items come back as they are and the cache keeps its old value.
        if (pageNum == 0) {
            // 第一页，构建并缓存 Banner
            val newBanner = HomeV3Banners.buildBannerColumn(pageData) ?: return baseDisplayItems
            cachedBanner = newBanner
            return HomeV3Banners.prependBannerColumn(baseDisplayItems, newBanner)
        } else {
            // 后续页，检查是否需要拼接 Banner
            val firstColumn = baseDisplayItems.firstOrNull() as HomeV3Column?
            if (firstColumn != null && HomeV3Banners.isBannerCarouselEmpty(firstColumn)) {
                return baseDisplayItems
            }
            
            // Fetches over the network only when nothing is cached; the copy takes pageNum as
            // columnId, so on page 3 the banner column has id 3 while the cached banner is
            // unchanged.
            val effectiveBanner = cachedBanner ?: fetchBanner(version, audience)
            return if (effectiveBanner != null) {
                HomeV3Banners.prependColumn(baseDisplayItems, effectiveBanner.copy(columnId = pageNum.toLong()))
            } else {
                baseDisplayItems
            }
        }
    }

    private suspend fun fetchBanner(version: String, audience: String): HomeV3Column? {
        // Any failure in the request or the build is swallowed and yields null, so the page goes
        // without a banner; a null build result also overwrites the cache with null.
        return runCatching {
            val response = requestBannerPage(0, 1, version, audience)
            val data = response.data ?: return@runCatching null
            HomeV3Banners.buildBannerColumn(data).also { cachedBanner = it }
        }.getOrNull()
    }

    fun trackExposure(event: HomeV3Event) {
        val pageData = mutableState.value.page ?: return
        // UNDISPATCHED runs reportClick on the calling thread up to its first suspension, so the
        // report starts before this call returns.
        viewModelScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = { reportClick(pageData, "1.0.0", event) }
        )
    }

    fun trackClick(event: HomeV3Event) {
        val pageData = mutableState.value.page ?: return
        viewModelScope.launch { reportConversion(pageData, "1.0.0", event) }
    }

    /** Loads the channel's first page again; a list already shown stays up while it refreshes. */
    fun refresh(businessType: Int, version: String, audience: String) {
        viewModelScope.launch {
            // Always asks for page 1, whatever currentPage holds.
            loadPage(mutableState.value.columns.isNotEmpty(), false, businessType, 1, version, audience)
        }
    }

    /** Appends the next page, unless a load is running or the last page is shown. */
    fun loadMore(businessType: Int, version: String, audience: String) {
        val current = mutableState.value
        // page?.over != false stops both a null page and over == true; only an explicit false lets
        // the next page load.
        if (current.loading || current.refreshing || current.loadingMore || current.page?.over != false) return
        // Requests currentPage as it stands, without changing it here.
        viewModelScope.launch { loadPage(false, true, businessType, currentPage, version, audience) }
    }

    fun trackEvent(event: HomeV3Event) {
        val pageData = mutableState.value.page ?: return
        viewModelScope.launch { reportClick(pageData, "1.0.0", event) }
    }

    /** Reports the events not reported before on this page (seenKeys keeps their keys). */
    fun trackExposure(events: List<HomeV3Event>) {
        val pageData = mutableState.value.page ?: return
        val deduped = events.filter {
            // add returns false for a key seen before; the key joins five fields, so the same item
            // at another position counts as new.
            seenKeys.add("${it.itemType}:${it.columnId}:${it.businessId}:${it.bannerId}:${it.position}")
        }
        if (deduped.isEmpty()) return
        viewModelScope.launch { reportExposure(pageData, "1.0.0", deduped) }
    }

    fun reportDuration(version: String, durationMs: Long) {
        val pageData = mutableState.value.page ?: return
        // The three-argument call resolves to the reportDuration taking pageData, not back to this
        // method.
        viewModelScope.launch { reportDuration(pageData, version, durationMs) }
    }

    internal suspend fun requestBannerPage(
        businessType: Int,
        pageNum: Int,
        version: String,
        audience: String
    ): HomeV3PageResponse {
        // Every query value is a string; siteId comes from RegionConfig and pageSize from the
        // field above, while clientType and scene are fixed.
        return DiscoverApi.service.getHomePage(
            mapOf(
                "businessType" to businessType.toString(),
                "siteId" to RegionConfig.defaultSiteId,
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString(),
                "clientType" to "android",
                "scene" to "home",
                "version" to version,
                "audience" to audience
            )
        )
    }
}
