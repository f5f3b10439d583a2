package com.fenlator.mvc.comic.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiServices
import app.model2.ChapterContentBean
import app.model2.ImgInfoVoBean
import app.model4.DetailChapterItem
import app.model4.DetailChapterListBean
import app.model4.HomeInfoBean
import app.model4.ListenHistoryReportBody
import com.fenlator.mvc.mine.subscribe.SubscribeApi
import com.fenlator.mvc.novel.player.SubscribeParams
import com.fenlator.offline.OfflineContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * The comic reader's view model: the title, its chapters and each chapter's pages load from the
 * server; the current chapter and page are kept in [state]; a book opens at the chapter read last
 * in [ReaderProgressStore] (the screen saves each page read there) unless a chapter is asked for.
 */
class ComicPlayerViewModel : ViewModel() {

    companion object {
        /** Progress outlives the screen, so it is written in its own scope. */
        val progressScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The requested chapter id wins, then the requested index, then the chapter read last, else the first. */
        fun resolveStartIndex(chapters: List<DetailChapterItem>, chapterId: Long?, chapterIndex: Int, lastReadChapterId: Long?): Int {
            if (chapters.isEmpty()) return -1
            if (chapterId != null && chapterId > 0L) {
                chapters.indexOfFirst { it.chapterId == chapterId }.takeIf { it >= 0 }?.let { return it }
            }
            if (chapterIndex >= 0) return chapterIndex.coerceIn(0, chapters.lastIndex)
            if (lastReadChapterId != null && lastReadChapterId > 0L) {
                chapters.indexOfFirst { it.chapterId == lastReadChapterId }.takeIf { it >= 0 }?.let { return it }
            }
            return 0
        }

        /** The offline state of each chapter of [snapshot]'s comic (see [loadChapterDownloadStates]). */
        @JvmStatic
        suspend fun loadChapterOfflineCacheState(viewModel: ComicPlayerViewModel, snapshot: ComicPlayerState) =
            viewModel.loadChapterDownloadStates(snapshot)

        /** Queues chapter [chapterId]'s images for download (see [cacheChapterImages]); true when the queue took them. */
        @JvmStatic
        suspend fun enqueueChapterCache(viewModel: ComicPlayerViewModel, snapshot: ComicPlayerState, chapterId: Long): Boolean =
            viewModel.cacheChapterImages(snapshot, chapterId).success
    }

    /** The server calls of the reader's tasks. */
    val comicApi get() = ComicApi

    object ComicApi {
        /** Reports the reading progress (0-100) of a chapter to the server's history. */
        suspend fun reportReadHistory(businessType: Int, businessId: Long, chapterId: Long, progress: Float) =
            ApiServices.getApiService().reportListenHistory(ListenHistoryReportBody(businessId = businessId,
                businessType = businessType, chapterId = chapterId, progress = progress.coerceIn(0f, 100f)))
    }

    private val params = SubscribeParams()
    private val loadingJobs = mutableMapOf<Long, Job>()

    val mutableState = MutableStateFlow(ComicPlayerState())
    val state: MutableStateFlow<ComicPlayerState> get() = mutableState
    val stateFlow: StateFlow<ComicPlayerState> get() = state
    val uiState: StateFlow<ComicPlayerState> get() = state
    val mutableUiState: MutableStateFlow<ComicPlayerState> get() = mutableState
    val _state: MutableStateFlow<ComicPlayerState> get() = mutableState
    val stateHolder: ComicPlayerViewModel get() = this

    var preferOffline = false
    var offlineMode = false
    var refreshJob: Job? = null

    fun isSameComic(snapshot: ComicPlayerState): Boolean {
        val current = state.value
        return current.businessId == snapshot.businessId && current.businessType == snapshot.businessType
    }

    /** Loads the title and its chapter list, then opens the start chapter (see [resolveStartIndex]). */
    suspend fun loadChapters(chapterId: Long?, chapterIndex: Int, preferOffline: Boolean) {
        this.preferOffline = preferOffline
        val snapshot = state.value
        try {
            val api = ApiServices.getApiService()
            val detailResponse = api.getDetailInfo(params.buildParams(snapshot.businessType, snapshot.businessId))
            val detail = if (detailResponse.isSuccess) detailResponse.getOrNull() as HomeInfoBean? else null
            val subscribed = querySubscribeStatus(snapshot.businessType, snapshot.businessId, snapshot.subscribed)
            val listParams = params.buildParams(snapshot.businessType, snapshot.businessId)
            listParams["pageNum"] = "1"
            listParams["pageSize"] = "3000"
            val listResponse = api.getChapterList(listParams)
            if (!isSameComic(snapshot)) return
            if (!listResponse.isSuccess) {
                mutableState.update { it.copy(loading = false, error = listResponse.msg) }
                return
            }
            val chapters = (listResponse.getOrNull() as DetailChapterListBean?)?.rows.orEmpty()
            // This title's chapter updated last in the progress map; with none read, its first chapter.
            val progress = ReaderProgressStore.loadProgressMap()
            val lastRead = chapters.maxByOrNull { progress.optJSONObject("${snapshot.businessId}:${it.chapterId}")?.optLong("updatedAt") ?: -1L }?.chapterId
            val index = resolveStartIndex(chapters, chapterId, chapterIndex, lastRead)
            mutableState.update {
                it.copy(detail = detail, chapters = chapters, currentChapterIndex = index,
                    currentChapterId = chapters.getOrNull(index)?.chapterId, subscribed = subscribed, loading = false, error = null)
            }
            if (index >= 0) setCurrentIndex(index)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unreachable server: the comic opens from its downloads when it has any.
            if (restoreInitialOfflineSnapshot(chapterId, chapterIndex)) return
            mutableState.update { it.copy(loading = false, error = e.message) }
        }
    }

    /** Whether the member subscribes to the title; [fallback] when the server can't tell. */
    suspend fun querySubscribeStatus(businessType: Int, businessId: Long, fallback: Boolean): Boolean {
        if (businessType <= 0 || businessId <= 0L) return fallback
        return runCatching { SubscribeApi.api.querySubscribe(businessType, businessId) }.getOrNull()?.b()?.subscribed ?: fallback
    }

    /**
     * Opens the comic offline from the title and chapter list saved with its downloads (ComicBookOfflineManifest),
     * else from its finished chapter downloads; false when it has neither.
     */
    suspend fun restoreInitialOfflineSnapshot(chapterId: Long?, chapterIndex: Int): Boolean {
        val snapshot = state.value
        val manifest = offlineStore.loadAssetOfType(buildChapterTask(snapshot.businessType, snapshot.businessId, 0L), ComicBookOfflineManifest::class.java)
        if (manifest == null || manifest.chapters.isEmpty()) return restoreInitialOfflineTaskSnapshot(chapterId, chapterIndex)
        openOffline(snapshot, manifest.detail, manifest.chapters, chapterId, chapterIndex)
        return true
    }

    /** Opens the comic offline with the chapters whose downloads finished, in chapter order; false when there are none. */
    suspend fun restoreInitialOfflineTaskSnapshot(chapterId: Long?, chapterIndex: Int): Boolean {
        val snapshot = state.value
        val chapters = offlineStore.getTasks(snapshot.businessType, snapshot.businessId)
            .filter { it.assetKind == OfflineContentType.COMIC_CHAPTER.value && it.chapterId > 0L && hasLocalChapterCache(snapshot, it.chapterId) }
            .sortedBy { it.chapterId }
            .map { DetailChapterItem(businessId = snapshot.businessId, businessType = snapshot.businessType, chapterId = it.chapterId, chapterName = it.title, isAllowRead = true) }
        if (chapters.isEmpty()) return false
        openOffline(snapshot, null, chapters, chapterId, chapterIndex)
        return true
    }

    private fun openOffline(snapshot: ComicPlayerState, detail: HomeInfoBean?, chapters: List<DetailChapterItem>, chapterId: Long?, chapterIndex: Int) {
        offlineMode = true
        val progress = ReaderProgressStore.loadProgressMap()
        val lastRead = chapters.maxByOrNull { progress.optJSONObject("${snapshot.businessId}:${it.chapterId}")?.optLong("updatedAt") ?: -1L }?.chapterId
        val index = resolveStartIndex(chapters, chapterId, chapterIndex, lastRead)
        mutableState.update {
            it.copy(detail = detail ?: it.detail, chapters = chapters, currentChapterIndex = index,
                currentChapterId = chapters.getOrNull(index)?.chapterId, loading = false, error = null)
        }
        if (index >= 0) setCurrentIndex(index)
    }

    /** True when all of chapter [chapterId]'s images are downloaded. */
    suspend fun hasLocalChapterCache(snapshot: ComicPlayerState, chapterId: Long): Boolean =
        runCatching { checkChapterComplete(snapshot, chapterId) }.getOrDefault(false)

    /** Shows chapter [chapterId] from its downloaded image files, in page order; false when they are not all there. */
    suspend fun restoreOfflineChapter(chapterId: Long, snapshot: ComicPlayerState, chapter: DetailChapterItem?): Boolean {
        if (!hasLocalChapterCache(snapshot, chapterId)) return false
        val images = offlineStore.loadTasks(buildChapterTask(snapshot.businessType, snapshot.businessId, chapterId))
            .filter { !it.sourceUrl.startsWith("inline://") && File(it.localPath).isFile }
            .sortedBy { it.sortIndex }
            .map { ImgInfoVoBean(url = it.localPath) }
        if (images.isEmpty() || !isSameComic(snapshot)) return false
        putContent(chapterId, ComicChapterContentState(chapterId, snapshot.businessId, chapter?.chapterName, images = images,
            pageNum = images.size, imgTotal = images.size, isCompleted = true, fromOfflineCache = true))
        return true
    }

    /**
     * Opens the comic (or reopens it after an unlock) at [chapterId] or [chapterIndex]; offline copies are
     * preferred when [forceDownload] is true (the reader's "prefer offline" start). [unlockChapterIdForDialog]
     * names the chapter just unlocked; the reopened chapter list shows its new state.
     */
    @JvmName("loadInitial")
    suspend fun syncChapterPages(chapterId: Long?, chapterIndex: Int, forceDownload: Boolean, unlockChapterIdForDialog: Long?) =
        loadChapters(chapterId ?: unlockChapterIdForDialog, chapterIndex, forceDownload)

    /** Loads the chapter's pages, all of them at once: the reader keeps no start page or name of its own here. */
    suspend fun loadChapterPages(chapterId: Long, snapshot: ComicPlayerState, displayName: String?, keepProgress: Boolean): Boolean =
        loadChapterPages(chapterId, snapshot)

    suspend fun loadChapterPages(chapterId: Long, snapshot: ComicPlayerState, startPage: Int?, userInitiated: Boolean): Boolean =
        loadChapterPages(chapterId, snapshot)

    /** Moves to chapter [index] and loads its pages (the next chapter follows once they are in). */
    fun setCurrentIndex(index: Int) {
        val chapter = state.value.chapters.getOrNull(index) ?: return
        val chapterId = chapter.chapterId ?: return
        mutableState.update { it.copy(currentChapterIndex = index, currentChapterId = chapterId) }
        ensureChapterLoaded(chapterId)
        preloadNextChapter(chapterId)
    }

    fun ensureChapterLoaded(chapterId: Long) {
        val snapshot = state.value
        val cached = snapshot.contentCache[chapterId]
        if (cached != null && (cached.isLoading || cached.isCompleted)) return
        if (loadingJobs[chapterId]?.isActive == true) return
        val job = viewModelScope.launch { loadChapterPages(chapterId, snapshot) }
        loadingJobs[chapterId] = job
    }

    /** More of chapter [chapterId] while its pages are incomplete, else the chapter after it. */
    fun preloadNextChapter(chapterId: Long) {
        val snapshot = state.value
        val content = snapshot.contentCache[chapterId]
        if (content == null || (!content.isCompleted && content.isAllowRead)) {
            ensureChapterLoaded(chapterId)
            return
        }
        val index = snapshot.chapters.indexOfFirst { it.chapterId == chapterId }.takeIf { it >= 0 } ?: return
        val next = snapshot.chapters.getOrNull(index + 1)?.chapterId ?: return
        ensureChapterLoaded(next)
    }

    /** Fetches one chapter's pages; true when the chapter is readable and its pages are in the cache. */
    suspend fun loadChapterPages(chapterId: Long, snapshot: ComicPlayerState, chapter: DetailChapterItem? = null, isPreload: Boolean = false): Boolean {
        val meta = chapter ?: snapshot.chapters.firstOrNull { it.chapterId == chapterId }
        putContent(chapterId, ComicChapterContentState(chapterId, snapshot.businessId, meta?.chapterName, isLoading = true))
        val query = params.buildParams(meta?.businessType?.takeIf { it > 0 } ?: snapshot.businessType,
            meta?.businessId?.takeIf { it > 0L } ?: snapshot.businessId)
        query["curChapterId"] = chapterId.toString()
        if ((offlineMode || preferOffline) && restoreOfflineChapter(chapterId, snapshot, meta)) return true
        val response = try {
            ApiServices.getApiService().getChapterContent(query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (restoreOfflineChapter(chapterId, snapshot, meta)) return true
            if (isSameComic(snapshot)) putContent(chapterId, ComicChapterContentState(chapterId, snapshot.businessId, meta?.chapterName, error = e.message))
            return false
        }
        if (!isSameComic(snapshot)) return false
        val content = if (response.isSuccess) response.getOrNull() as ChapterContentBean? else null
        if (content == null) {
            putContent(chapterId, ComicChapterContentState(chapterId, snapshot.businessId, meta?.chapterName, error = response.msg))
            return false
        }
        val images = content.imgContent.orEmpty()
        val readable = content.isAllowRead != false
        putContent(chapterId, ComicChapterContentState(chapterId, snapshot.businessId, content.chapterName ?: meta?.chapterName,
            images = images, pageNum = images.size, imgTotal = content.imgTotal, isAllowRead = readable, isCompleted = true))
        return readable && images.isNotEmpty()
    }

    /** A chapter the reader may not open: its cache entry says so, and no pages show. */
    fun markChapterFailed(chapterId: Long, chapter: DetailChapterItem) {
        putContent(chapterId, ComicChapterContentState(chapterId, chapter.businessId, chapter.chapterName, isAllowRead = false, isCompleted = true))
    }

    fun setChapterUnavailable(chapterId: Long, chapter: DetailChapterItem) = markChapterFailed(chapterId, chapter)

    /** Drops the chapter's pages and fetches them again, as after an unlock. */
    suspend fun reloadChapter(chapterId: Long, snapshot: ComicPlayerState) {
        loadChapterPages(chapterId, snapshot)
        mutableState.update { it.copy(loading = false) }
    }

    /** The page to show when the chapter opens. */
    fun setCurrentImage(imageIndex: Int, chapterId: Long) {
        mutableState.update { it.copy(chapterImageProgress = it.chapterImageProgress + (chapterId to imageIndex)) }
    }

    fun saveChapterIndex(imageIndex: Int, chapterId: Long) = setCurrentImage(imageIndex, chapterId)

    /** Reports the reading progress (0-100) of a chapter to the server's history; a failure is ignored. */
    suspend fun uploadProgress(snapshot: ComicPlayerState, chapterId: Long, progress: Float) {
        runCatching { comicApi.reportReadHistory(snapshot.businessType, snapshot.businessId, chapterId, progress) }
    }

    private fun putContent(chapterId: Long, content: ComicChapterContentState) {
        mutableState.update { it.copy(contentCache = it.contentCache + (chapterId to content)) }
    }
}
