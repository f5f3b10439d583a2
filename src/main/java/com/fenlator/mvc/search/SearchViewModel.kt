/*
 * Holds search-screen state as StateFlows the UI observes: hot keywords, history, the submitted
 * keyword and typed input, suggestion results and flags. Hot words load at construction, with the
 * cached list shown first and then replaced and recached by the network result. search() commits a
 * keyword, hides suggestions and prepends the keyword to history, persisting it in the background.
 * seekSearch() waits 300ms before requesting and cancels any earlier pending request. search()
 * also cancels that pending job, so a late suggestion reply cannot reopen the list over results.
 */
package com.fenlator.mvc.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlator.ext.checkTagDebug
import com.fenlator.net.NetCache
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.menu.SeekSearchInfoBean
import model.KeywordList
import kotlinx.coroutines.Dispatchers

/**
 * 搜索页 ViewModel
 *
 * 热搜：先读缓存，再请求接口刷新并写回缓存
 * 搜索历史：SearchHistoryStore 持久化，最多 20 条
 * 联想搜索：300ms 防抖
 */
class SearchViewModel : ViewModel() {

    /**
     * Only one hot-word load runs at a time, because loadAllData cancels the previous job.
     */
    private var hotJob: Job? = null
    /**
     * The pending suggestion request; both seekSearch and search cancel it, so only the newest
     * input can publish suggestions.
     */
    private var saveJob: Job? = null
    /**
     * Serializes history writes from overlapping search calls so the store is written one list at
     * a time.
     */
    private val historyWriteLock = Mutex()

    private val tag = SearchViewModel::class.simpleName.toString()

    // ── 热搜 + 搜索 ──────────────────────────────────────────
    private val _keyword = MutableStateFlow("")
    val keywordState: StateFlow<String> = _keyword

    private val _input = MutableStateFlow("")
    val inputState: StateFlow<String> = _input

    // ── 搜索历史 ──────────────────────────────────────────────
    private val _history = MutableStateFlow(SearchHistoryStore.historyKeywords ?: emptyList())
    val historyState: StateFlow<List<String>> = _history

    private val _hotList = MutableStateFlow<List<KeywordList>>(emptyList())
    val hotListState: StateFlow<List<KeywordList>> = _hotList

    /** 请求失败时为 true */
    private val _isLoading = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = _isLoading

    // ── 搜索状态 ──────────────────────────────────────────────
    private val _isSearching = MutableStateFlow(false)
    val isSearchingState: StateFlow<Boolean> = _isSearching

    /** The state the search box's text watcher writes: the typed text, whether suggestions show, whether a search runs. */
    val inputFlow get() = _input
    /**
     * Alias of _showResult, which is true only while a suggestion list is non-empty.
     */
    val hasSeekResults get() = _showResult
    val isSearching get() = _isSearching

    private val _pageNo = MutableStateFlow(0)
    val pageNoState: StateFlow<Int> = _pageNo
    /** The selected result tab, as the pager listener sets it. */
    @JvmField val pageNo: MutableStateFlow<Int> = _pageNo

    private val _showHistory = MutableStateFlow(false)
    val showHistoryState: StateFlow<Boolean> = _showHistory

    private val _isSeeking = MutableStateFlow(false)
    val isSeekingState: StateFlow<Boolean> = _isSeeking

    // ── 实时联想搜索 ──────────────────────────────────────────
    private val _seekResults = MutableStateFlow<List<SeekSearchInfoBean>>(emptyList())
    val seekResultsState: StateFlow<List<SeekSearchInfoBean>> = _seekResults

    /** 是否展示联想结果（结果非空时展示） */
    private val _showResult = MutableStateFlow(false)
    val showResultState: StateFlow<Boolean> = _showResult
    val showResultMutableState: MutableStateFlow<Boolean> get() = _showResult

    init {
        loadAllData()
    }

    // ═══════════════════════════════════════════════════════════
    // 热搜关键词
    // ═══════════════════════════════════════════════════════════

    fun loadAllData() {
        hotJob?.cancel()
        // Cleared up front so an earlier failure flag does not persist while the new load runs.
        _isLoading.value = false
        val cache = NetCache.userCache

        hotJob = viewModelScope.launch {
            // 缓存优先
            cache.getJsonArray("search_hot", KeywordList::class.java)?.let { cached ->
                _hotList.value = cached
            }
            // 接口刷新
            runCatching {
                SearchApi.getApi().hotWords().list
            }.onSuccess { result ->
                _hotList.value = result
                // Only a successful network result is cached, so the next load shows it before
                // refreshing.
                cache.putJson("search_hot", result)
                _isLoading.value = false
            }.onFailure { e ->
                if (e !is CancellationException) {
                    // A cancellation, such as one from a newer loadAllData call, is not flagged as
                    // a failure.
                    _isLoading.value = true
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════
    // 搜索关键词
    // ═══════════════════════════════════════════════════════════

    fun search(keywords: String) {
        // Empty input is ignored, with no state change and no history entry.
        if (keywords.isEmpty()) return
        // A pending suggestion request would show its list over the results.
        saveJob?.cancel()
        _input.value = keywords
        _keyword.value = keywords
        _isSearching.value = true
        _showResult.value = false

        // 更新历史（Flow + 持久化）
        val newHistory = _history.value.toMutableList().apply {
            // With history [a, b, c], searching "b" gives [b, a, c]; a new keyword on a full
            // 20-entry list pushes the last entry out through take(20).
            remove(keywords)
            add(0, keywords)
        }.take(20)
        _history.value = newHistory

        viewModelScope.launch(Dispatchers.IO) {
            // This reads _history.value once the lock is held, so a write queued behind another
            // still stores the newest list.
            historyWriteLock.withLock {
                SearchHistoryStore.historyKeywords = _history.value
            }
        }
    }

    // ═══════════════════════════════════════════════════════════
    // 联想搜索
    // ═══════════════════════════════════════════════════════════

    /** 实时联想搜索（300ms 防抖） */
    fun seekSearch(keyword: String) {
        saveJob?.cancel()
        // Clearing the box hides suggestions at once and sends no request.
        if (keyword.isEmpty()) {
            _seekResults.value = emptyList()
            _showResult.value = false
            return
        }

        saveJob = viewModelScope.launch {
            // If "a" and then "ab" are typed within 300ms, the first job is cancelled during this
            // delay, so only "ab" is requested.
            delay(300L) // 防抖 300ms
            runCatching {
                val map = HashMap<String, String>().apply {
                    put("keyword", keyword)
                }
                val res = SearchApi.getApi().seekSearch(map)
                // Rows are used only when e() is true, with null entries dropped; otherwise the
                // result is an empty list, which keeps the suggestion panel hidden.
                if (res.e()) res.b()?.rows?.filterNotNull() ?: emptyList() else emptyList()
            }.onSuccess { result ->
                _seekResults.value = result
                _showResult.value = result.isNotEmpty()
                _isLoading.value = false
                checkTagDebug(tag)
            }.onFailure { e ->
                if (e !is CancellationException) {
                    // A cancellation by a newer keystroke or a search leaves the current list
                    // untouched; only real failures clear it.
                    _seekResults.value = emptyList()
                    _showResult.value = false
                    _isLoading.value = true
                    checkTagDebug(tag)
                }
            }
        }
    }

    /** 设置历史面板展示状态 */
    fun setShowHistory(show: Boolean) {
        // This only records the flag; no other method here reads or resets it.
        _showHistory.value = show
    }
}
