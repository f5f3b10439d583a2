/*
 * Holds the home screen's navigation tabs, notice list, upgrade result and initial loading flag as
 * flows for the UI to collect. On creation it loads navigation and then clears the loading flag.
 * Notices and upgrade checks run only when a caller invokes them. Navigation and notices follow
 * the same pattern: show any cached list first, then replace it with the network result and write
 * that result back to the cache.
 */
package com.fenlator.main.home.viewmodel

import nav.BusinessItem
import notice.NoticeItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.RegionConfig
import app.update.AppUpgradeResponse
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import com.fenlator.mvc.account.service.UserService
import com.fenlator.mvc.discover.DiscoverApi
import com.fenlator.net.NetCache
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val userService: UserService
) : ViewModel() {

    private val logTag = MainViewModel::class.simpleName.toString()
    companion object {
        // Fallback tabs used when neither the cache nor the server provides any
        private val categories = listOf(
            BusinessItem("0", "发现"),
            BusinessItem("1", "广播剧"),
            BusinessItem("2", "小说"),
            BusinessItem("3", "漫画")
        )
    }
    private val navigationItems = MutableStateFlow<List<BusinessItem>>(emptyList())
    val navigationItemsState = navigationItems

    private val noticeItems = MutableStateFlow<List<NoticeItem>>(emptyList())
    val noticeItemsState = noticeItems

    /**
     * replay = 1 lets a collector that subscribes after checkAppUpdate has emitted still receive
     * the latest result.
     */
    private val updateEvents = MutableSharedFlow<AppUpgradeResponse>(replay = 1)
    val updateEventFlow = updateEvents.asSharedFlow()

    private val loading = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    init {
        viewModelScope.launch {
            // awaitAll over the single async waits for loadNavigation to return before the loading
            // flag turns false.
            awaitAll(
                async {
                    loadNavigation()
                }
            )
            loading.value = false
        }
    }

    suspend fun loadNavigation() {
        // The key includes the site id and client type, so each site keeps its own cached tabs.
        val cacheKey = "main_nav_v3:${RegionConfig.defaultSiteId}:android"
        NetCache.instance.getJsonArray(
            key = cacheKey,
            clazz = BusinessItem::class.java
        )?.let { navigationItems.value = it }
        // An empty server list is swapped for the fallback tabs, and that swap is cached too. For
        // example, an empty items list stores the four fallback tabs under cacheKey.
        runCatching {
            DiscoverApi.service.getRecommendCategories(
                mapOf(
                    "siteId" to RegionConfig.defaultSiteId,
                    "clientType" to "android"
                )
            ).items.takeIf { it.isNotEmpty() } ?: categories
        }.onSuccess {
            navigationItems.value = it
            NetCache.instance.putJson(cacheKey, it)
        }.onFailure { checkTagInfo(logTag, "load navigation failed: $it") }
        // This is reached with an empty list when the request failed and nothing was cached, so
        // the list is non-empty whenever this method returns.
        if (navigationItems.value.isEmpty()) {
            navigationItems.value = categories
        }
    }

    fun checkAppUpdate() {
        viewModelScope.launch {
            runCatching {
                // A non-success response becomes a no-update result rather than an error. A null
                // response, or data of another type, throws inside runCatching and is only logged,
                // so nothing is emitted.
                DiscoverApi.service.getAppUpgrade()!!.let {
                    if (it.isSuccess) {
                        it.data as AppUpgradeResponse
                    } else {
                        AppUpgradeResponse(hasUpdate = false, forceUpgrade = false, currentVersionCode = 100L, latest = null)
                    }
                }
            }.onSuccess {
                updateEvents.emit(it)
            }.onFailure {
                checkTagInfo(logTag, "checkAppUpdate error: $it")
            }
        }
    }

    fun loadNoticeData() {
        checkTagDebug(logTag, "refreshNoticeData")
        // Clearing first means the UI shows no notices until cached or network data arrives.
        noticeItems.value = emptyList()
        viewModelScope.launch {
            val cacheKey = "main_notice"
            val cached = NetCache.instance.getJsonArray(
                key = cacheKey,
                clazz = NoticeItem::class.java
            )
            if (cached != null) {
                noticeItems.value = cached
            }
            runCatching {
                // Exceptions are logged and rethrown here, so onSuccess does not run and the
                // shown list and cache stay.
                try {
                    checkTagDebug(logTag, "loadNoticeData start")
                    val response = DiscoverApi.service.getPopup()
                    checkTagDebug(logTag, "loadNoticeData response items=${response.items}")
                    val items = response.items.orEmpty().also {
                        checkTagDebug(logTag, "loadNoticeData success items=${it.size}")
                    }
                    // A null items field yields an empty copy, which then replaces the shown
                    // notices and is cached.
                    ArrayList<NoticeItem>().apply { addAll(items) }
                } catch (e: Exception) {
                    checkTagInfo(logTag, "loadNoticeData error: $e")
                    throw e
                }
            }.onSuccess { loaded ->
                noticeItems.value = loaded
                NetCache.instance.putJson(cacheKey, loaded)
            }
        }
    }
}
