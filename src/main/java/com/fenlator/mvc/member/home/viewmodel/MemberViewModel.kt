package com.fenlator.mvc.member.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.mvc.search.SearchHistoryStore
import com.fenlator.net.NetCache
import model.KeywordList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 管理搜索关键词、搜索历史、热搜排行榜数据
 */
class MemberViewModel : ViewModel() {

    private val tag = MemberViewModel::class.simpleName

    val searchKeyword    = MutableStateFlow("")
    /**
     * Reads the store once at construction; a null store gives an empty list, and later store
     * writes do not update this flow.
     */
    val searchHistory    = MutableStateFlow<List<String>>(SearchHistoryStore.historyKeywords ?: emptyList())
    val searchHot        = MutableStateFlow<List<KeywordList>>(emptyList())
    /** Whether a search of the typed keyword runs; the search button sets it. */
    val isSearching      = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading
    /** The writable loading flag, for the page that stops a load on back. */
    val loadingState: MutableStateFlow<Boolean> get() = _isLoading

    init {
        // 缓存优先加载热搜排行榜
        viewModelScope.launch {
            // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
            loadWithCacheFlow(
                target = NetCache.globalCache,
                key    = "search_hot",
                flow   = searchHot
            )
        }
    }
}
