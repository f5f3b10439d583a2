/*
 * Drives a novel reader screen: it loads a book's detail, subscription, chapter list and counts,
 * picks the chapter to open, and fetches chapter text into a bounded in-memory cache while
 * prefetching the chapters on each side. All results land in one MutableStateFlow of
 * NovelPlayerState, which methods read as a snapshot and change through update. loadInitial must
 * run first, since it records the book ids and the cachedOnly flag that later calls depend on.
 * When the server fails and cachedOnly was set, the chapter list is rebuilt from completed offline
 * chapter tasks, and chapter text is read from local files before the API. cacheChapter queues one
 * chapter's text for offline storage.
 */
package com.fenlator.mvc.novel.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiServices
import app.model4.DetailChapterItem
import app.model4.DetailChapterListBean
import app.model4.HomeInfoBean
import com.fenlator.main.playing.PlayingOrderComparator
import com.fenlator.mvc.mine.subscribe.SubscribeApi
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineContentType
import com.fenlator.offline.OfflineDownloadQueue
import com.fenlator.offline.OfflineTextAsset
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model2.ChapterContentBean
import kotlin.math.max

class NovelPlayerViewModel : ViewModel() {
    // --- Internal State ---
    private val api = SubscribeParams()
    /**
     * Shared by the offline enqueue in cacheChapter, the cached-chapter refresh, the offline
     * fallback and local-first content loading.
     */
    internal val offlineRepository = OfflineCacheRepository()
    /**
     * In-flight content loads keyed by chapter id; an entry leaves when its job completes, so a
     * repeat request is dropped only while a load is still running.
     */
    private val loadingJobs = mutableMapOf<Long, Job>()
    /**
     * The running fetchChapterList coroutine; loadInitial cancels it before starting another so an
     * older book's response cannot overwrite the new state.
     */
    internal var job: Job? = null
    /**
     * Copied from cachedOnly in loadInitial; when true, a failed server fetch falls back to
     * offline chapters and chapter text is tried from local files first.
     */
    private var isActive = false

    // --- UI State ---
    internal val _uiState = MutableStateFlow(NovelPlayerState())
    val state = _uiState.asStateFlow()

    /**
     * 写缓存文本文件
     */
    internal fun cacheChapter(
        businessType: Int,
        businessId: Long,
        detail: DetailChapterItem?,
        content: ChapterContentBean
    ): NovelChapterCacheResult {
        // The content's own id wins over the list item's; a null or non-positive chapter id or
        // book id rejects the request before anything is queued.
        val chapterId = content.chapterId ?: detail?.chapterId
        if (chapterId == null || chapterId <= 0L || businessId <= 0L) {
            return NovelChapterCacheResult(success = false, message = "invalid chapter")
        }
        // Only an explicit false blocks caching; a null permission on either side counts as
        // readable.
        if (detail?.isAllowRead == false || content.isAllowRead == false) {
            return NovelChapterCacheResult(success = false, message = "当前章节暂无阅读权限，无法缓存")
        }
        // Paragraphs are joined with a blank line between them; a null list gives an empty string,
        // which the blank check rejects.
        val text = content.content.orEmpty().joinToString("\n\n")
        if (text.isBlank()) {
            return NovelChapterCacheResult(success = false, message = "empty content")
        }
        val bookName = detail?.businessName ?: _uiState.value.detail?.businessName
        val chapterName = detail?.chapterName ?: content.chapterName
        val bookLabel = bookName?.trim().orEmpty()
        val chapterLabel = chapterName?.trim().orEmpty()
        // Builds the queue title, e.g. book "Tides" with chapter "Tides Ch. 3" gives "Tides Ch. 3"
        // because the chapter already contains the book name, while chapter "Ch. 3" gives "Tides ·
        // Ch. 3".
        val businessName = when {
            bookLabel.isBlank() && chapterLabel.isBlank() -> "novel chapter"
            bookLabel.isBlank() -> chapterLabel
            chapterLabel.isBlank() -> bookLabel
            chapterLabel == bookLabel || chapterLabel.contains(bookLabel) -> chapterLabel
            else -> "${bookLabel} · ${chapterLabel}"
        }
        val key = newChapterKey(businessId = businessId, chapterId = chapterId, businessType = businessType)
        // The file is named after the chapter id, so caching the same chapter again targets the
        // same file name.
        val asset = OfflineTextAsset(fileName = "${chapterId}.txt", content = text)
        val result = OfflineDownloadQueue.enqueueTextAsset(
            repository = offlineRepository,
            key = key,
            title = businessName,
            asset = asset
        ) {
            // After the CacheChapterContentCoroutine call, the block puts the chapter into the
            // in-memory cache and recomputes cachedChapterIds so the UI marks it as cached.
            CacheChapterContentCoroutine(this, key, businessName, content, chapterId)(it)
            putChapterContent(chapterId, content)
            refreshCachedChapters()
        }
        // An accepted task counts one chapter, an already running one is reported as
        // alreadyRunning rather than a failure, and anything else carries the queue's error
        // message.
        return when {
            result.accepted -> NovelChapterCacheResult(success = true, count = 1)
            result.alreadyRunning -> NovelChapterCacheResult(alreadyRunning = true, message = result.errorMessage)
            else -> NovelChapterCacheResult(success = false, message = result.errorMessage)
        }
    }

    /**
     * Runs detail, subscription, chapter list and count requests one after another; each is
     * wrapped in runCatching so a thrown error is handled like an unsuccessful response.
     */
    suspend fun fetchChapterList(
        targetChapterId: Long?,
        targetChapterIndex: Int
    ) {
        val requestedChapterId = targetChapterId
        val requestedChapterIndex = targetChapterIndex
        val state = _uiState.value
        val detailResult = runCatching {
            ApiServices.getApiService().getDetailInfo(api.buildParams(state.businessType, state.businessId))
        }
        val detailResponse = detailResult.getOrNull()
        // In cachedOnly mode completed offline chapters are tried first; only if none can be shown
        // is the error published, preferring the exception message over the server msg.
        if (detailResponse == null || !detailResponse.isSuccess) {
            if (isActive) {
                if (cacheCompletedChapters(state, requestedChapterId, requestedChapterIndex)) return
            }
            _uiState.update {
                it.copy(
                    loading = false,
                    error = detailResult.exceptionOrNull()?.message ?: detailResponse?.msg
                )
            }
            return
        }
        val detail = detailResponse.getOrNull() as HomeInfoBean

        // A missing or non-positive id from the server never replaces the ids given to
        // loadInitial.
        val nextBusinessType = detail.businessType.takeIf { it > 0 } ?: state.businessType
        val nextBusinessId = detail.businessId
            ?.takeIf { it > 0L }
            ?: state.businessId
        val isSubscribed = isSubscribed(
            businessType = nextBusinessType,
            businessId = nextBusinessId,
            fallback = state.subscribed
        )

        // Published before the list request so detail and subscription status show even if the
        // list fails.
        _uiState.update {
            it.copy(
                businessType = nextBusinessType,
                businessId = nextBusinessId,
                detail = detail,
                subscribed = isSubscribed
            )
        }

        val chapterResult = runCatching {
            val params = api.buildParams(nextBusinessType, nextBusinessId)
            // One page of up to 3000 chapters is requested; chapters beyond that are not loaded.
            params["pageNum"] = "1"
            params["pageSize"] = "3000"
            ApiServices.getApiService().getChapterList(params)
        }
        // A failed count request does not block the list; detailCount just becomes null below.
        val countResult = runCatching {
            ApiServices.getApiService().getDetailCount(api.buildParams(nextBusinessType, nextBusinessId))
        }
        val chapterResponse = chapterResult.getOrNull()
        if (chapterResponse != null && chapterResponse.isSuccess) {
            val chapters = (chapterResponse.getOrNull() as DetailChapterListBean).rows.orEmpty()
            val resolvedIndex = resolveChapterIndex(
                chapters = chapters,
                requestedChapterId = requestedChapterId,
                requestedChapterIndex = requestedChapterIndex,
                lastPlayedChapterId = detail.lastPlayedChapterVo?.lastPlayedChapterId
            )
            val resolvedChapterId = chapters.getOrNull(resolvedIndex)?.chapterId
            val countResponse = countResult.getOrNull()

            _uiState.update {
                it.copy(
                    detail = detail,
                    detailCount = countResponse?.takeIf { response -> response.isSuccess }?.getOrNull(),
                    chapters = chapters,
                    currentChapterIndex = resolvedIndex,
                    currentChapterId = resolvedChapterId,
                    subscribed = isSubscribed,
                    loading = false,
                    error = null
                )
            }

            // An empty list resolves to index -1, giving a null id, so no content loads, and
            // prefetchNeighbors also ignores -1.
            resolvedChapterId?.let { loadChapterContent(it) }
            prefetchNeighbors(resolvedIndex)
            refreshCachedChapters()
            return
        }

        // Reads fresh state, which already holds the ids resolved from the detail response, rather
        // than the snapshot taken at the start.
        if (isActive) {
            if (cacheCompletedChapters(_uiState.value, requestedChapterId, requestedChapterIndex)) return
        }
        _uiState.update {
            it.copy(
                loading = false,
                error = chapterResult.exceptionOrNull()?.message ?: chapterResponse?.msg
            )
        }
    }

    internal fun putChapterContent(chapterId: Long, content: ChapterContentBean) {
        _uiState.update {
            val cache = it.contentCache + (chapterId to content)
            // 超过 12 章时只保留当前章节附近的内容
            val contentCache = if (cache.size <= 12) {
                cache
            } else {
                // Past 12 entries the cache is cut to the new chapter, the current chapter and
                // those four places either side of the current index; e.g. current index 10 keeps
                // indices 6 to 14, and indices off the list are skipped by getOrNull.
                val keepIds = linkedSetOf<Long>().apply {
                    add(chapterId)
                    it.currentChapterId?.let(::add)
                    for (index in (it.currentChapterIndex - 4)..(it.currentChapterIndex + 4)) {
                        it.chapters.getOrNull(index)?.chapterId?.let(::add)
                    }
                }
                cache.filterKeys { it in keepIds }
            }
            it.copy(contentCache = contentCache, error = null)
        }
    }

    /**
     * Returns -1 when no chapter has the id, which callers treat as no match.
     */
    private fun indexOfChapter(chapterId: Long, chapters: List<DetailChapterItem>): Int =
        chapters.indexOfFirst { it.chapterId == chapterId }

    /**
     * One key shape for writing, querying and reading chapter assets, so every offline lookup for
     * a chapter meets the same entry.
     */
    private fun newChapterKey(businessId: Long, chapterId: Long, businessType: Int): OfflineAssetKey =
        OfflineAssetKey(businessType, businessId, chapterId, OfflineContentType.NOVEL_CHAPTER)

    suspend fun isSubscribed(
        businessType: Int,
        businessId: Long,
        fallback: Boolean
    ): Boolean {
        // Invalid ids skip the network, and a thrown error or missing result keeps the caller's
        // fallback value.
        if (businessType <= 0 || businessId <= 0L) return fallback
        val response = runCatching {
            SubscribeApi.api.querySubscribe(businessType, businessId)
        }.getOrNull()
        return response?.b()?.subscribed ?: fallback
    }

    /**
     * In the background, replaces cachedChapterIds with the ids of novel-chapter tasks that have a
     * positive id and a summary that is completed at progress 100 or more.
     */
    private fun refreshCachedChapters() {
        val snapshot = _uiState.value
        if (snapshot.businessType > 0 && snapshot.businessId > 0L) {
            viewModelScope.launch {
                val cachedChapterIds = runCatching {
                    offlineRepository.getTasks(snapshot.businessType, snapshot.businessId)
                        .filter { it.assetKind == OfflineContentType.NOVEL_CHAPTER.value }
                        .mapNotNull { task ->
                            val chapterId = task.chapterId.takeIf { it > 0L } ?: return@mapNotNull null
                            val summary = offlineRepository.getSummary(
                                newChapterKey(task.businessId, chapterId, task.businessType)
                            )
                            chapterId.takeIf { summary.progress >= 100 && summary.isCompleted }
                        }
                        .toSet()
                }.getOrDefault(emptySet())
                // A failure while reading tasks arrives here as an empty set, clearing the cached
                // markers rather than leaving old ones.
                _uiState.update { it.copy(cachedChapterIds = cachedChapterIds) }
            }
        }
    }

    /**
     * Rebuilds the chapter list only from offline tasks marked COMPLETED and opens one chapter
     * from local files; returns false, leaving state untouched, when no chapter or its content can
     * be read.
     */
    suspend fun cacheCompletedChapters(
        state: NovelPlayerState,
        requestedChapterId: Long?,
        requestedChapterIndex: Int
    ): Boolean {
        // 从预缓存里读取全部已完成的章节缓存
        val completedTasks = offlineRepository.getTasks(state.businessType, state.businessId)
            .filter {
                it.chapterId > 0L &&
                    it.assetKind == OfflineContentType.NOVEL_CHAPTER.value &&
                    it.status == "COMPLETED"
            }
            .sortedWith(PlayingOrderComparator(1))

        if (completedTasks.isEmpty()) return false

        val chapters = ArrayList<DetailChapterItem>()
        for (task in completedTasks) {
            val summary = offlineRepository.getSummary(
                newChapterKey(task.businessId, task.chapterId, task.businessType)
            )
            // File count acts as a floor for both totals, e.g. total 0, completed 0, files 1 gives
            // 1 of 1 and passes, while total 3, completed 2, files 2 is skipped as 2 of 3.
            val totalCount = max(summary.totalCount, summary.fileCount)
            val completedCount = max(summary.completedCount, summary.fileCount)
            if (!summary.isCompleted || (totalCount > 0 && completedCount < totalCount)) continue
            val content = offlineRepository.loadAssetOfType(
                key = newChapterKey(task.businessId, task.chapterId, task.businessType),
                clazz = ChapterContentBean::class.java
            )
            // The name prefers the stored content's non-blank name over the task title; a missing
            // content file leaves the chapter readable with no price.
            chapters.add(
                DetailChapterItem(
                    businessId = state.businessId,
                    businessType = state.businessType,
                    chapterId = task.chapterId,
                    chapterName = content?.chapterName?.takeIf { it.isNotBlank() } ?: task.title,
                    isAllowRead = content?.isAllowRead ?: true,
                    price = content?.price
                )
            )
        }

        if (chapters.isEmpty()) return false

        // No last-played id is passed, so without a requested id or index the first chapter in
        // sorted order opens.
        val selectedIndex = resolveChapterIndex(
            chapters = chapters,
            requestedChapterId = requestedChapterId,
            requestedChapterIndex = requestedChapterIndex,
            lastPlayedChapterId = null
        )
        val selectedChapter = chapters.getOrNull(selectedIndex)?.chapterId ?: return false
        // 通过本地文件缓存拿到指定章节内容
        val cache = offlineRepository.loadAssetOfType(
            key = newChapterKey(state.businessId, selectedChapter, state.businessType),
            clazz = ChapterContentBean::class.java
        ) ?: return false

        // The content cache is reset to just the opened chapter, and every listed chapter is
        // marked cached since all came from completed tasks.
        _uiState.update {
            it.copy(
                chapters = chapters,
                currentChapterIndex = selectedIndex,
                currentChapterId = selectedChapter,
                contentCache = mapOf(selectedChapter to cache),
                cachedChapterIds = chapters.mapNotNull { chapter -> chapter.chapterId }.toSet(),
                loading = false,
                error = null
            )
        }
        return true
    }

    // --- State Mutation ---
    fun selectChapter(index: Int) {
        val chapters = _uiState.value.chapters
        // Clamps into the list, e.g. index 50 on 10 chapters selects 9; on an empty list the clamp
        // gives 0, getOrNull returns null and nothing changes.
        val safeIndex = index.coerceIn(0, chapters.lastIndex.coerceAtLeast(0))
        val chapter = chapters.getOrNull(safeIndex) ?: return
        _uiState.update { it.copy(currentChapterIndex = safeIndex, currentChapterId = chapter.chapterId, error = null) }
        chapter.chapterId?.let { loadChapterContent(it) }
        prefetchNeighbors(safeIndex)
    }

    /**
     * Loads the chapters just before and after the index, skipping null or non-positive ids and
     * chapters whose isAllowRead is explicitly false; loadChapterContent drops ones already cached
     * or loading.
     */
    private fun prefetchNeighbors(index: Int) {
        val chapters = _uiState.value.chapters
        if (index !in chapters.indices) return
        listOf(index - 1, index + 1).forEach { neighborIndex ->
            val chapter = chapters.getOrNull(neighborIndex) ?: return@forEach
            if (chapter.isAllowRead != false) {
                chapter.chapterId?.takeIf { it > 0L }?.let(::loadChapterContent)
            }
        }
    }

    /**
     * Priority: a requested id found in the list, then a non-negative requested index clamped into
     * range, then the last played id, then 0; e.g. index 7 on 5 chapters gives 4. A requested
     * index of 0 or more overrides the last played chapter, and -1 comes only from an empty list.
     */
    private fun resolveChapterIndex(
        chapters: List<DetailChapterItem>,
        requestedChapterId: Long?,
        requestedChapterIndex: Int,
        lastPlayedChapterId: Long?
    ): Int {
        if (chapters.isEmpty()) return -1
        if (requestedChapterId != null && requestedChapterId > 0L) {
            indexOfChapter(requestedChapterId, chapters).takeIf { it >= 0 }?.let { return it }
        }
        if (requestedChapterIndex >= 0) {
            return requestedChapterIndex.coerceIn(0, chapters.lastIndex)
        }
        if (lastPlayedChapterId != null && lastPlayedChapterId > 0L) {
            indexOfChapter(lastPlayedChapterId, chapters).takeIf { it >= 0 }?.let { return it }
        }
        return 0
    }

    /**
     * Opens a book: the title, its chapters and the requested chapter (or the one read last) load
     * from the server, or from finished offline chapters when [cachedOnly] is set.
     */
    fun loadInitial(businessType: Int, businessId: Long, chapterId: Long?, chapterIndex: Int, cachedOnly: Boolean = false) {
        // Set before launching so the fetch and every later content load see the new mode.
        isActive = cachedOnly
        _uiState.update { it.copy(businessType = businessType, businessId = businessId, loading = true, error = null) }
        job?.cancel()
        job = viewModelScope.launch { fetchChapterList(targetChapterId = chapterId, targetChapterIndex = chapterIndex) }
    }

    /**
     * Returns at once if the chapter is cached or a load for it is still running.
     */
    fun loadChapterContent(chapterId: Long) {
        val state = _uiState.value
        if (state.contentCache.containsKey(chapterId)) return
        val current = loadingJobs[chapterId]
        if (current?.isActive == true) return

        val chapterInfo = state.chapters.firstOrNull { it.chapterId == chapterId }
        // The chapter's own ids win when positive; otherwise the book ids in state are used.
        val chapterBusinessType = chapterInfo?.businessType?.takeIf { it > 0 } ?: state.businessType
        val chapterBusinessId = chapterInfo?.businessId?.takeIf { it > 0L } ?: state.businessId

        lateinit var job: Job
        // Started lazily so the map entry and completion handler are in place before the body can
        // run.
        job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            runCatching {
                // In cachedOnly mode the local file is tried first and the API is used only on a
                // miss.
                if (isActive) {
                    val localCache = offlineRepository.loadAssetOfType<ChapterContentBean>(
                        key = newChapterKey(chapterBusinessId, chapterId, chapterBusinessType),
                        clazz = ChapterContentBean::class.java
                    )
                    if (localCache != null) {
                        putChapterContent(chapterId, localCache)
                        return@runCatching
                    }
                }

                // 缓存未命中时走单章 API
                val params = api.buildParams(chapterBusinessType, chapterBusinessId)
                params["curChapterId"] = chapterId.toString()
                val response = ApiServices.getApiService().getChapterContent(params)
                if (response.isSuccess) {
                    putChapterContent(chapterId, response.getOrNull() as ChapterContentBean)
                } else {
                    _uiState.update { it.copy(error = response.msg) }
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // Only non-cancellation failures reach here and show as the error; cancellation is
                // rethrown just above so it ends the coroutine.
                _uiState.update { it.copy(error = error.message) }
            }
        }

        loadingJobs[chapterId] = job
        job.invokeOnCompletion {
            // Removes the entry only if it still points at this job, so a newer load for the same
            // chapter stays tracked.
            if (loadingJobs[chapterId] == job) loadingJobs.remove(chapterId)
        }
        job.start()
    }
}
