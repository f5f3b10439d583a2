/*
 * Lists offline download tasks as groups keyed by business type and business id, and offers
 * dialogs to inspect and delete them. setupViews registers the group binder and starts loadTasks.
 * loadTasks reads every task and its summary, fetches missing novel names, rewrites task titles,
 * builds groups, redraws, queues the active tasks again and starts polling. The fields tasks,
 * titleMap, groups and novelTitles carry this state between steps, so titleMap must be set before
 * groups are built. Each delete path removes the database row, then the cached files when the task
 * maps to an asset key, and then calls loadTasks(false).
 */
package com.fenlator.offline

import android.app.AlertDialog
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.fenlator.R
import com.fenlator.common.BaseUserPrefsFragment
import com.fenlator.databinding.FragmentOfflineCacheBinding
import com.fenlator.databinding.ItemOfflineTaskBinding
import com.fenlator.mvc.comic.player.ReaderProgressStore
import com.fenlator.mvc.novel.player.SubscribeParams
import com.fenlator.service.MusicCacheUtils
import com.fenlator.storage.StorageCleaner
import app.api.ApiServices
import app.offline.OfflineTaskEntity
import prefs.AppPreferences
import app.model2.MediaChapterBean
import app.prefs.AppSettings
import recycler.ItemAdapter
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.wangchenyan.common.ext.viewBindings
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import com.fenlator.mvc.comic.player.ComicBookOfflineManifest
import com.fenlator.offline.OfflineCachedChapterUiModel
import com.fenlator.offline.OfflineTaskDialog

class OfflineCacheFragment : BaseUserPrefsFragment() {

    /**
     * Null shows every group; a number keeps only groups (in updateView) and tasks (in
     * showCacheOverview) whose businessType equals it.
     */
    var typeFilter: Int? = null
    /**
     * The last list after applyNovelTitles; onResume redraws only when it is non-empty, and
     * updateRefreshJob decides from it whether to keep polling.
     */
    private var tasks: List<OfflineTaskEntity> = emptyList()
    private var groups: List<OfflineCacheGroup> = emptyList()
    /**
     * Summaries by task id, present only for tasks whose assetKind maps to an OfflineContentType;
     * buildGroups and the delete-completed button read it.
     */
    private var titleMap: Map<String, OfflineCacheSummary> = emptyMap()
    /**
     * Novel names by businessId; entries are only added or replaced, and only non-blank names are
     * stored, so an id still missing here is requested again on the next load.
     */
    var novelTitles: Map<Long, String> = emptyMap()

    private val downloadManager by lazy { OfflineCacheRepository() }
    private val novelRepository by lazy { SubscribeParams() }
    /**
     * Shares the one repository instance with the fragment's own reads and deletes.
     */
    private val taskRunner by lazy { OfflineDownloader(downloadManager) }
    private val adapter by lazy { ItemAdapter<Any>() }

    /**
     * The one polling coroutine; updateRefreshJob starts a new one only when this is null or
     * finished.
     */
    private var refreshJob: Job? = null
    private val binding by viewBindings<FragmentOfflineCacheBinding>()

    override fun getRootView(): View =
        binding.root

    override fun setupViews() {
        super.setupViews()
        // Tapping a group row opens its chapter list rather than the group summary dialog.
        adapter.register(
            OfflineTaskItemBinder { group -> showGroupItems(group) },
            ItemOfflineTaskBinding::class,
            OfflineCacheGroup::class
        )
        binding.recyclerView.adapter = adapter
        binding.radioGroup.setOnCheckedChangeListener(OfflineTypeCheckListener(this))
        binding.textView.setOnClickListener { showCacheOverview() }
        // Only this first load shows the progress bar; later reloads pass false.
        loadTasks(true)
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the groups already built without reloading, so the summary line picks up
        // the current wifi-only setting.
        if (tasks.isNotEmpty()) updateView()
    }

    override fun onDestroyView() {
        // Stops the once-a-second reloads, which would otherwise keep calling loadTasks after the
        // view is gone.
        refreshJob?.cancel()
        refreshJob = null
        super.onDestroyView()
    }

    fun loadTasks(showLoading: Boolean) {
        // Overlapping calls are dropped, not queued: a polling tick that lands while a load is
        // still running does nothing.
        if (isLoading) return
        isLoading = true
        if (showLoading) binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val currentTasks = downloadManager.loadAllSummaries()
                // Only tasks with an asset key get a summary; others fall back to their own counts
                // wherever titleMap is read.
                val summaries = currentTasks.mapNotNull { task ->
                    task.toTaskInfo()?.let { info ->
                        task.taskId to downloadManager.getSummary(info)
                    }
                }.toMap()
                // Names must be fetched first, because applyNovelTitles reads novelTitles.
                loadNovelTitles(currentTasks)
                tasks = applyNovelTitles(currentTasks)
                titleMap = summaries
                // Built after titleMap is assigned, since buildGroups looks summaries up there.
                groups = buildGroups(tasks)
                // A view destroyed during the load is neither redrawn nor polled for.
                if (view == null) return@launch
                updateView()
                syncTaskItems(tasks)
                updateRefreshJob()
            } catch (e: Throwable) {
                // Cancellation is passed on so the coroutine ends instead of showing a toast.
                if (e is CancellationException) throw e
                val message = e.message ?: getString(R.string.offline_load_failed)
                ToastUtils.showShort(message)
            } finally {
                // Runs on failure and on the early return too; if isLoading were left true, no
                // later load would ever start.
                if (showLoading) binding.progressBar.visibility = View.GONE
                isLoading = false
            }
        }
    }

    /**
     * For each cacheable task that is pending, downloading or waiting, hands its assets that
     * already have a local path to the download queue under the display title. Tasks with no such
     * asset are skipped. The queue's callback reloads without the progress bar.
     */
    suspend fun syncTaskItems(currentTasks: List<OfflineTaskEntity>) {
        val pending = currentTasks.asSequence()
            .filter { it.isCacheable() && it.isActive() }
            .mapNotNull { task -> task.toTaskInfo()?.let { taskInfo -> task to taskInfo } }
        for ((task, taskInfo) in pending) {
            val taskItems = fetchItems(taskInfo)
            if (taskItems.isNotEmpty()) {
                OfflineDownloadQueue.enqueueAssets(
                    taskInfo,
                    getDisplayTitle(task),
                    assets = taskItems,
                    downloader = taskRunner
                ) { loadTasks(false) }
            }
        }
    }

    fun updateView() {
        // Filters the groups already built; it does not rebuild them.
        val visibleGroups = typeFilter?.let { type -> groups.filter { it.businessType == type } } ?: groups
        val totalSize = visibleGroups.sumOf { group -> group.downloadedBytes }
        // The placeholder and the list are shown one at a time: the placeholder only when no group
        // passes the filter.
        binding.frameLayout.visibility = if (visibleGroups.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (visibleGroups.isNotEmpty()) View.VISIBLE else View.GONE
        val text = if (visibleGroups.isEmpty()) {
            getString(R.string.cache_empty_tip)
        } else {
            var base = getString(R.string.offline_summary, visibleGroups.size, formatSize(totalSize))
            // With wifi-only caching on, the count-and-size line is wrapped in a second string.
            if (AppSettings.instance.isOfflineCacheWifiOnly) {
                base = getString(R.string.offline_summary_playing, base)
            }
            base
        }
        binding.textView.text = text
        adapter.submit(visibleGroups)
    }

    fun showCacheOverview() {
        lifecycleScope.launch {
            // Works from tasks rather than groups, so group totals are rebuilt for just the
            // filtered tasks.
            val visibleTasks = typeFilter?.let { type -> tasks.filter { it.businessType == type } } ?: tasks
            val visibleGroups = buildGroups(visibleTasks)
            // Both cache sizes are read on the IO dispatcher, one after the other.
            val playbackCacheInfo = withContext(Dispatchers.IO) { MusicCacheUtils.getCacheStats(requireContext()) }
            val imageCacheInfo = withContext(Dispatchers.IO) { StorageCleaner.imageCacheInfo(requireContext()) }
            // Order is playback cache, image cache, then groups; the click listener gets the
            // entries in the same order as the labels, so a tapped label's index picks its item.
            val overviewItems = buildList<CacheOverviewItem> {
                add(CacheOverviewItem.PlaybackCache(playbackCacheInfo))
                add(CacheOverviewItem.ImageCache(imageCacheInfo))
                addAll(visibleGroups.map { CacheOverviewItem.Group(it) })
            }
            val labels = overviewItems.map { item ->
                when (item) {
                    is CacheOverviewItem.PlaybackCache -> getString(
                        R.string.cache_overview_playback,
                        formatSize(item.info.sizeBytes),
                        formatSize(536870912L)
                    )
                    is CacheOverviewItem.ImageCache -> getString(
                        R.string.cache_overview_image,
                        formatSize(item.info.sizeBytes)
                    )
                    is CacheOverviewItem.Group -> getString(
                        R.string.cache_overview_group,
                        item.group.title,
                        item.group.typeText,
                        item.group.tasks.size,
                        item.group.finishedCount,
                        item.group.totalCount,
                        item.group.progress,
                        formatSize(item.group.downloadedBytes)
                    )
                }
            }.toTypedArray()
            createDialogBuilder()
                .setTitle(R.string.cache_overview_title)
                .setItems(labels, OfflineDialogClickListener2(overviewItems.map { it.entry }, this@OfflineCacheFragment))
                .setNeutralButton(R.string.cache_delete_all) { _, _ ->
                    lifecycleScope.launch {
                        // Reads a fresh list and ignores typeFilter, so every task of every type
                        // is deleted.
                        downloadManager.loadAllSummaries().forEach { task ->
                            downloadManager.database.deleteTask(task.taskId)
                            task.toTaskInfo()?.let { downloadManager.deleteCache(it) }
                        }
                        loadTasks(false)
                    }
                }
                .setPositiveButton(R.string.cache_delete_completed) { _, _ ->
                    lifecycleScope.launch {
                        // Completeness uses the summaries from the last load; a task without one
                        // is judged by its own counts.
                        downloadManager.loadAllSummaries().filter { it.isComplete(titleMap[it.taskId]) }.forEach { task ->
                            downloadManager.database.deleteTask(task.taskId)
                            task.toTaskInfo()?.let { downloadManager.deleteCache(it) }
                        }
                        loadTasks(false)
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .showStyledDialog()
        }
    }

    fun showGroupItems(group: OfflineCacheGroup) {
        // Chapters are listed by chapterId, with title breaking ties.
        val chapterItems = group.tasks
            .sortedWith(compareBy<OfflineTaskEntity> { it.chapterId }.thenBy { it.title })
            .map { task ->
                val summary = group.summaries[task.taskId]
                // Summary values win over the entity's. Finished is clamped to zero or more and
                // total raised to at least finished: finished 5 with total 3 shows 5 of 5.
                // Progress is clamped, so 130 shows as 100.
                val finished = (summary?.finishedCount ?: task.finishedCount).coerceAtLeast(0)
                val total = maxOf(summary?.totalCount ?: task.totalCount, finished)
                val progress = (summary?.progress ?: task.progress).coerceIn(0, 100)
                val title = getDisplayTitle(task)
                val kindText = getString(R.string.offline_task_kind, formatEpisodeLabel(task.businessType), task.assetKind)
                // A task marked COMPLETED whose summary shows fewer finished than total, such as 8
                // of 10, is labelled incomplete.
                val statusText = if (task.status == "COMPLETED" && summary != null &&
                    summary.totalCount > 0 && summary.finishedCount < summary.totalCount
                ) {
                    getString(R.string.download_incomplete)
                } else if (task.isWaiting()) {
                    getString(R.string.download_waiting_wifi)
                } else {
                    when (task.status) {
                        "PAUSED" -> getString(R.string.download_paused)
                        "WAITING_WIFI" -> getString(R.string.download_waiting_wifi)
                        "PENDING" -> getString(R.string.download_pending)
                        "DOWNLOADING" -> getString(R.string.download_downloading)
                        "COMPLETED" -> getString(R.string.download_completed)
                        "FAILED" -> getString(R.string.download_failed)
                        else -> task.status.ifBlank { "-" }
                    }
                }
                val infoText = getString(R.string.offline_task_info, kindText, statusText, finished, total, progress)
                // Tasks that fail isCacheable get no reading line.
                val readText = if (!task.isCacheable()) {
                    ""
                } else {
                    when (task.businessType) {
                        1 -> {
                            // Drama progress: 99.5 or more counts as finished, so 99.6 shows
                            // finished and 42.4 shows 42.
                            val percent = AppSettings.instance.getChapterProgress(task.businessId, task.chapterId)?.progressPercent ?: 0.0
                            when {
                                percent >= 99.5 -> getString(R.string.drama_play_finished)
                                percent > 0.0 -> getString(R.string.drama_play_progress, percent.roundToInt())
                                else -> ""
                            }
                        }
                        2 -> {
                            val percent = if (task.businessId > 0L && task.chapterId > 0L) {
                                // The stored int is divided by 100 and clamped to 0..100: 4250
                                // becomes 42.5, shown as 43. Missing ids or a missing key give 0
                                // and an empty line.
                                val key = "novel_read_progress_${task.businessId}_${task.chapterId}"
                                (AppPreferences.prefs.getInt(key, 0) / 100.0f).coerceIn(0.0f, 100.0f)
                            } else {
                                0.0f
                            }
                            when {
                                percent >= 99.5f -> getString(R.string.read_finished)
                                percent > 0.0f -> getString(R.string.novel_read_progress, percent.roundToInt())
                                else -> ""
                            }
                        }
                        3 -> {
                            // No saved record gives an empty line; otherwise the image index is
                            // shown counting from one.
                            val record = ReaderProgressStore.loadProgress(task.businessId, task.chapterId)
                            when {
                                record == null -> ""
                                record.progress >= 99.5f -> getString(R.string.read_finished)
                                else -> getString(
                                    R.string.comic_read_progress,
                                    record.imageIndex + 1,
                                    record.progress.roundToInt()
                                )
                            }
                        }
                        else -> ""
                    }
                }
                val sizeText = getString(
                    R.string.offline_task_size,
                    formatSize(summary?.downloadedBytes ?: task.downloadedBytes)
                )
                OfflineCachedChapterUiModel(task, title, infoText, readText, sizeText, progress, task.isComplete(summary))
            }
        // The first callback opens the group summary dialog; the second deletes the given
        // chapter's row and files, then reloads.
        OfflineTaskDialog(
            requireContext(),
            group.title,
            ArrayList(chapterItems),
            { showGroupDialog(group) },
            { item ->
                lifecycleScope.launch {
                    downloadManager.database.deleteTask(item.task.taskId)
                    item.task.toTaskInfo()?.let { downloadManager.deleteCache(it) }
                    loadTasks(false)
                }
            }
        ).showDialog()
    }

    fun showGroupDialog(group: OfflineCacheGroup) {
        val statusText = getString(
            R.string.cache_group_info,
            group.typeText,
            group.tasks.size,
            group.finishedCount,
            group.totalCount,
            group.progress,
            formatSize(group.downloadedBytes)
        )
        val builder = createDialogBuilder()
            .setTitle(group.title)
            .setMessage(statusText)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.cache_view_chapters) { _, _ -> showGroupItems(group) }

        // Groups of several tasks get a delete-all button for the group.
        if (group.tasks.size > 1) {
            builder.setNeutralButton(R.string.cache_delete_group) { _, _ ->
                lifecycleScope.launch {
                    group.tasks.forEach {
                        downloadManager.database.deleteTask(it.taskId)
                        it.toTaskInfo()?.let { downloadManager.deleteCache(it) }
                    }
                    loadTasks(false)
                }
            }
        } else {
            // A single task gets a neutral button only when it is cacheable and complete. The
            // drama label says redownload and the others say delete, but both run the same delete
            // and reload.
            val task = group.tasks.firstOrNull()
            val target = task?.takeIf { it.isCacheable() }
            if (target != null && target.isComplete(group.summaries[target.taskId])) {
                val textRes = if (target.businessType == 1) {
                    R.string.cache_redownload
                } else {
                    R.string.cache_delete_episode
                }
                builder.setNeutralButton(textRes) { _, _ ->
                    lifecycleScope.launch {
                        downloadManager.database.deleteTask(target.taskId)
                        target.toTaskInfo()?.let { downloadManager.deleteCache(it) }
                        loadTasks(false)
                    }
                }
            }
        }
        builder.showStyledDialog()
    }

    /**
     * A blank task title becomes the untitled string; for novels with a known name the name is
     * joined in by buildTitle.
     */
    private fun getDisplayTitle(task: OfflineTaskEntity): String {
        val taskTitle = task.title.ifBlank { getString(R.string.offline_untitled) }
        val novelTitle = if (task.businessType == 2) {
            novelTitles[task.businessId]
        } else null
        return if (novelTitle.isNullOrBlank()) taskTitle else buildTitle(novelTitle, taskTitle)
    }

    companion object {
        /** Zero, as the dialog listener and the title steps read it. */
        const val ZERO = 0

        /** A byte count for the dialogs that show one without a fragment at hand. */
        fun formatSize(bytes: Long): String = ConvertUtils.byte2FitMemorySize(bytes.coerceAtLeast(0L))
    }

    /** The image cache's delete button: clears Glide's caches and reports how much was freed. */
    fun handleConfirm() {
        lifecycleScope.launch {
            val sizeBefore = withContext(Dispatchers.IO) { StorageCleaner.imageCacheInfo(requireContext()).sizeBytes }
            clearImageCache(sizeBefore)
        }
    }

    /**
     * Negative counts are shown as zero bytes.
     */
    fun formatSize(bytes: Long): String {
        return ConvertUtils.byte2FitMemorySize(bytes.coerceAtLeast(0L))
    }

    /** Shows the built dialog with the app's button colours, for the dialog listeners. */
    fun showStyledDialog(builder: AlertDialog.Builder): AlertDialog = builder.showStyledDialog()

    /**
     * The public showStyledDialog(builder) and this extension would both compile to the same JVM
     * signature, so this one is renamed.
     */
    @JvmName("showBuilderStyled")
    private fun AlertDialog.Builder.showStyledDialog(): AlertDialog {
        // Buttons are coloured after show(), since AlertDialog creates its buttons only when it is
        // shown.
        return show().apply {
            val textColor = ContextCompat.getColor(requireContext(), R.color.dialog_button)
            val cancelColor = ContextCompat.getColor(requireContext(), R.color.dialog_button_cancel)
            getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(textColor)
            getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(textColor)
            getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(cancelColor)
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives 28.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()


    private var isLoading = false

    /**
     * Requests, one at a time, the names of novels among the tasks that are not yet cached, each
     * id once, then merges them into novelTitles.
     */
    suspend fun loadNovelTitles(currentTasks: List<OfflineTaskEntity>) {
        val novelIds = currentTasks.asSequence()
            .filter { it.businessType == 2 }
            .map { it.businessId }
            .filter { novelTitles[it].isNullOrBlank() }
            .distinct()
            .toList()
        if (novelIds.isEmpty()) return
        val loaded = mutableListOf<Pair<Long, String>>()
        for (novelId in novelIds) {
            // A failed request only leaves this novel without a title.
            val title = runCatching {
                val result = ApiServices.getApiService().getDetailInfo(novelRepository.buildParams(2, novelId))
                // An unsuccessful response or a missing name yields an empty string, which is not
                // stored.
                result.takeIf { it.isSuccess() }?.data?.businessName?.trim() ?: ""
            }.getOrDefault("")
            if (title.isNotBlank()) {
                loaded.add(novelId to title)
            }
        }
        val titles = loaded.toMap()
        if (titles.isNotEmpty()) {
            novelTitles = novelTitles + titles
        }
    }

    /**
     * Joins the novel name into each novel task's title and saves it through
     * downloadManager.deleteTask(taskId, title). The in-memory copy is replaced, with updatedAt
     * set to now, only when that call returns true, which can move its group to the top of the
     * sort.
     */
    suspend fun applyNovelTitles(currentTasks: List<OfflineTaskEntity>): List<OfflineTaskEntity> {
        return currentTasks.map { task ->
            val novelTitle = if (task.businessType == 2) novelTitles[task.businessId] else null
            if (!novelTitle.isNullOrBlank()) {
                val title = buildTitle(novelTitle, task.title)
                // Skips the write when nothing changes. With novel Sea and task Ch 1, the first
                // load writes the joined title; next time the title already contains Sea,
                // buildTitle returns it unchanged, and no write happens.
                if (title != task.title && downloadManager.deleteTask(task.taskId, title)) {
                    return@map task.copy(title = title, updatedAt = System.currentTimeMillis())
                }
            }
            task
        }
    }

    private suspend fun buildGroups(currentTasks: List<OfflineTaskEntity>): List<OfflineCacheGroup> {
        // One group per businessType and businessId pair; each task's summary, when present,
        // overrides its own counts.
        return currentTasks.groupBy { it.businessType to it.businessId }.map { (key, children) ->
            val summaries = children.mapNotNull { task ->
                titleMap[task.taskId]?.let { task.taskId to it }
            }.toMap()
            val finished = children.sumOf { summaries[it.taskId]?.finishedCount ?: it.finishedCount }
            // Each task adds at least its finished count, so a group's total is never below its
            // finished count.
            val total = children.sumOf {
                maxOf(
                    summaries[it.taskId]?.totalCount ?: it.totalCount,
                    summaries[it.taskId]?.finishedCount ?: it.finishedCount
                )
            }
            val bytes = children.sumOf { summaries[it.taskId]?.downloadedBytes ?: it.downloadedBytes }
            // With counts, progress is finished over total: 3 of 8 gives 37. With a zero total it
            // averages the per-task progress: 40 and 55 give 47.5, rounded to 48.
            val progress = if (total > 0) {
                (finished * 100 / total).coerceIn(0, 100)
            } else {
                children.map { summaries[it.taskId]?.progress ?: it.progress }
                    .takeIf { it.isNotEmpty() }
                    ?.let { it.average().roundToInt().coerceIn(0, 100) }
                    ?: 0
            }
            val title = findTaskTitle(key.first, key.second, children)
            OfflineCacheGroup(
                key.first,
                key.second,
                title,
                formatEpisodeLabel(key.first),
                children,
                summaries,
                finished,
                total,
                progress,
                bytes
            )
        }.sortedByDescending { group -> group.tasks.maxOf { it.updatedAt } }
    }

    /**
     * Returns the task title alone when the novel name is blank, equals it or is already contained
     * in it; otherwise formats both.
     */
    private fun buildTitle(novelTitle: String, taskTitle: String): String {
        val novel = novelTitle.trim()
        val task = taskTitle.trim().ifBlank { getString(R.string.offline_untitled) }
        if (novel.isBlank() || task == novel || task.contains(novel)) return task
        return getString(R.string.offline_task_title, novel, task)
    }

    /**
     * Types other than 1, 2 and 3 get a label that includes the number.
     */
    private fun formatEpisodeLabel(businessType: Int): String {
        return when (businessType) {
            1 -> getString(R.string.drama_episode)
            2 -> getString(R.string.novel_chapter)
            3 -> getString(R.string.comic_chapter)
            else -> getString(R.string.business_type_unknown, businessType)
        }
    }

    /**
     * Tries, in order: the cached novel name; for drama, the name in the first task's chapter
     * asset that has one; for comics, the book manifest's business name. Then it uses the first
     * non-blank task title, and last a default built from the type label and id.
     */
    suspend fun findTaskTitle(businessType: Int, businessId: Long, children: List<OfflineTaskEntity>): String {
        if (businessType == 2) {
            val novelTitle = novelTitles[businessId]
            if (!novelTitle.isNullOrBlank()) {
                return novelTitle
            }
        }
        if (businessType == 1) {
            for (task in children) {
                val taskInfo = task.toTaskInfo() ?: continue
                val metaTitle = downloadManager.loadAssetOfType(taskInfo, MediaChapterBean::class.java)?.name
                if (!metaTitle.isNullOrBlank()) return metaTitle
            }
        } else if (businessType == 3) {
            val userId = children.firstOrNull()?.ownerUserId ?: MemberIdHolder.getMemberId()
            // The book manifest sits under chapter id 0 with the COMIC_BOOK kind, owned by the
            // first task's user or else the current member.
            val bookInfo = OfflineAssetKey(userId, businessType, businessId, 0L, OfflineContentType.COMIC_BOOK)
            // The manifest is read only when the repository lists assets under that key.
            val comicTitle = if (downloadManager.loadTasks(bookInfo).isEmpty()) {
                ""
            } else {
                withContext(Dispatchers.IO) { downloadManager.loadAssetOfType(bookInfo, ComicBookOfflineManifest::class.java)?.detail?.businessName.orEmpty() }
            }
            if (comicTitle.isNotBlank()) return comicTitle
        }
        val taskTitle = children.firstOrNull { it.title.isNotBlank() }?.title
        if (taskTitle != null) return taskTitle
        return getString(R.string.offline_task_default_title, formatEpisodeLabel(businessType), businessId)
    }

    /**
     * Keeps only assets with a local path, in sortIndex order, as source url, index and mime type.
     */
    suspend fun fetchItems(taskInfo: OfflineAssetKey): List<OfflineSourceAsset> {
        val list = downloadManager.loadTasks(taskInfo)
        return list.filter { it.localPath.isNotBlank() }
            .sortedBy { it.sortIndex }
            .map {
                OfflineSourceAsset(it.sourceUrl, it.sortIndex, it.mimeType)
            }
    }

    fun createDialogBuilder(): AlertDialog.Builder {
        return AlertDialog.Builder(requireContext(), R.style.ManageCacheDialogTheme)
    }

    /**
     * Each business type accepts exactly one asset kind, and both ids must be positive.
     */
    private fun OfflineTaskEntity.isCacheable(): Boolean {
        return businessId > 0 && chapterId > 0 && when {
            businessType == 3 -> assetKind == OfflineContentType.COMIC_CHAPTER.value
            businessType == 2 -> assetKind == OfflineContentType.NOVEL_CHAPTER.value
            businessType == 1 -> assetKind == OfflineContentType.DRAMA_AUDIO.value
            else -> false
        }
    }

    fun OfflineTaskEntity.isActive(): Boolean {
        return status == "PENDING" || status == "DOWNLOADING" || isWaiting()
    }

    /**
     * With a summary, the asset count raises both total and finished: total 10, finished 4 and 12
     * assets give 12 of 12, complete if data was downloaded. Without one, the task needs a
     * positive finished count and byte count, and a zero total passes.
     */
    private fun OfflineTaskEntity.isComplete(summary: OfflineCacheSummary?): Boolean {
        if (!isCacheable()) return false
        if (status != "COMPLETED") return false
        return if (summary != null) {
            val total = maxOf(summary.totalCount, summary.assetCount)
            val finished = maxOf(summary.finishedCount, summary.assetCount)
            summary.hasDownloadedData() && (total <= 0 || finished >= total)
        } else {
            val total = maxOf(totalCount, finishedCount)
            finishedCount > 0 && downloadedBytes > 0 && (total <= 0 || finishedCount >= total)
        }
    }

    private fun OfflineTaskEntity.isWaiting(): Boolean {
        return status == "WAITING_WIFI" ||
            (status == "PAUSED" && errorMessage == "waiting_wifi")
    }

    private fun updateRefreshJob() {
        // Polling stops as soon as no task is pending, downloading or waiting.
        val shouldRefresh = tasks.isNotEmpty() && tasks.any { it.isActive() }
        if (!shouldRefresh) {
            refreshJob?.cancel()
            refreshJob = null
            return
        }
        if (refreshJob?.isActive == true) return
        // Keeps reloading while any task is still running.
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                // The wait comes first, so the first reload happens one second after the job
                // starts.
                delay(1000L)
                loadTasks(false)
            }
        }
    }

    /**
     * Returns null when assetKind matches no OfflineContentType value; such tasks get no summary,
     * no queueing and no file deletion, only their row removed.
     */
    fun OfflineTaskEntity.toTaskInfo(): OfflineAssetKey? {
        val type = OfflineContentType.values().firstOrNull { it.value == assetKind } ?: return null
        return OfflineAssetKey(ownerUserId, businessType, businessId, chapterId, type)
    }
}
