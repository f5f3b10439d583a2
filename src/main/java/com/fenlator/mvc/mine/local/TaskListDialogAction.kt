/*
 * Handles a tap on a cached item. Items without a positive business id navigate to the offline
 * cache route. Items with tasks open an OfflineTaskDialog with one chapter row per task, and an
 * item with tasks but a zero id still navigates. Each row merges the task with the fragment's
 * cached summary, preferring the summary's counts and bytes. It adds a state label, a
 * reading-progress remark, a size text and an open flag. Choosing a row calls openLocalTask with
 * that task and the item's original task list.
 */
package com.fenlator.mvc.mine.local

import app.common.CommonUtils
import app.offline.OfflineTaskEntity
import app.prefs.AppSettings
import com.fenlator.mvc.comic.player.ReaderProgressStore
import com.fenlator.offline.OfflineCachedChapterUiModel
import com.fenlator.offline.OfflineTaskDialog
import kotlinx.coroutines.E_2
import me.wcy.router.CRouter
import prefs.AppPreferences
import com.blankj.utilcode.util.ConvertUtils

class TaskListDialogAction(
    private val fragment: MineLocalFragment
) : (MineLocalCacheItem) -> Unit {
    override fun invoke(item: MineLocalCacheItem) {
        if (item.businessId <= 0L) {
            CRouter.build(fragment.requireContext())
                .path("/offline/cache")
                .navigate()
        } else {
            val tasks = item.tasks
            if (tasks.isNotEmpty()) {
                // Rows are ordered newest update first. sortedWith returns a new list, so tasks
                // keeps its own order for the playlist passed when a row is opened.
                val orderedTasks = tasks.sortedWith(compareByDescending<OfflineTaskEntity> { it.updatedAt })
                val dialogChapters = ArrayList<OfflineCachedChapterUiModel>(orderedTasks.size)
                for (task in orderedTasks) {
                    val summary = fragment.cacheSummaries[task.taskId]
                    // Counts are clamped so finished is never negative and total never falls below
                    // finished. For example, finished 5 and total 3 shows 5/5. Progress is clamped
                    // to 0..100.
                    val finishedCount = (summary?.finishedCount ?: task.finishedCount).coerceAtLeast(0)
                    val totalCount = (summary?.totalCount ?: task.totalCount).coerceAtLeast(finishedCount)
                    val progress = (summary?.progress ?: task.progress).coerceIn(0, 100)
                    val sourceLabel = fragment.sourceLabel(task)
                    val typeLabel = fragment.typeLabel(task.businessType)
                    val title = fragment.getString(
                        R.string.mine_local_cache_task_title,
                        typeLabel,
                        task.assetKind
                    )
                    val subtitle = fragment.getString(
                        R.string.mine_local_cache_task_meta,
                        title,
                        if (task.status == "COMPLETED" && summary != null && summary.totalCount > 0 && summary.finishedCount < summary.totalCount) {
                            fragment.getString(R.string.mine_local_cache_state_interrupted)
                        } else if (task.status == "WAITING_WIFI" || task.status == "PAUSED" && task.errorMessage == "waiting_wifi") {
                            fragment.getString(R.string.mine_local_cache_state_wait_wifi)
                        } else {
                            // Known statuses map to string resources. Any other status is shown as
                            // it is, and a blank status as a dash.
                            when (task.status) {
                                "PAUSED" -> fragment.getString(R.string.mine_local_cache_state_paused)
                                "WAITING_WIFI" -> fragment.getString(R.string.mine_local_cache_state_wait_wifi)
                                "PENDING" -> fragment.getString(R.string.mine_local_cache_state_pending)
                                "DOWNLOADING" -> fragment.getString(R.string.mine_local_cache_state_downloading)
                                "COMPLETED" -> fragment.getString(R.string.mine_local_cache_state_saved)
                                "FAILED" -> fragment.getString(R.string.mine_local_cache_state_failed)
                                else -> task.status.ifBlank { "-" }
                            }
                        },
                        finishedCount,
                        totalCount,
                        progress
                    )
                    // Reading progress of the cached chapter, by business type
                    val remark = run remarkText@{
                        val businessId = task.businessId
                        val chapterId = task.chapterId
                        // Without positive business and chapter ids there is no stored progress to
                        // look up, so the remark stays empty.
                        if (businessId <= 0L || chapterId <= 0L) return@remarkText ""
                        when (task.businessType) {
                            1 -> {
                                // Type 1 reads a percent double. 99.5 or more counts as finished,
                                // and a missing record gives 0.0, which yields no remark.
                                val percent = AppSettings.getChapterProgress(
                                    businessId,
                                    chapterId
                                )?.progressPercent ?: 0.0
                                if (percent >= 99.5) {
                                    fragment.getString(2131953096)
                                } else {
                                    if (percent <= 0.0) return@remarkText ""
                                    fragment.getString(
                                        2131953097,
                                        CommonUtils.roundToInt(percent)
                                    )
                                }
                            }

                            2 -> {
                                // The stored int is divided by 100 and clamped to 0..100. For
                                // example, 4250 gives 42.5 and 20000 gives 100.
                                val percent = (AppPreferences.prefs.getInt(
                                    "novel_read_progress_${businessId}_${chapterId}",
                                    0
                                ) / 100f).coerceIn(0f, 100f)
                                if (percent >= 99.5f) {
                                    fragment.getString(R.string.mine_local_cache_remark_completed)
                                } else {
                                    if (percent <= 0f) return@remarkText ""
                                    fragment.getString(
                                        R.string.mine_local_cache_remark_progress,
                                        CommonUtils.roundFloatToInt(percent)
                                    )
                                }
                            }

                            3 -> {
                                // With no saved record the remark is empty. Otherwise the image
                                // number shown is imageIndex + 1, so index 0 shows as 1.
                                val record = ReaderProgressStore.loadProgress(
                                    businessId,
                                    chapterId
                                ) ?: return@remarkText ""
                                if (record.progress >= 99.5f) {
                                    fragment.getString(R.string.mine_local_cache_remark_completed)
                                } else {
                                    fragment.getString(
                                        R.string.mine_local_cache_remark_comic_progress,
                                        record.imageIndex + 1,
                                        CommonUtils.roundFloatToInt(record.progress)
                                    )
                                }
                            }

                            else -> ""
                        }
                    }
                    // The size uses the summary's downloaded bytes when a summary exists,
                    // otherwise the task's, never below zero.
                    val sizeText = fragment.getString(
                        R.string.mine_local_cache_task_size,
                        ConvertUtils.byte2FitMemorySize((summary?.downloadedBytes
                            ?: task.downloadedBytes).coerceAtLeast(0L))
                    )
                    // Only a COMPLETED chapter download can open. With a summary, assetCount
                    // raises both counts, and data must exist. Without one, the task needs a
                    // finished item and some bytes.
                    val canOpen = E_2.isChapterDownload(
                        task
                    ) && task.status == "COMPLETED" && (summary?.let {
                        // Example: totalCount 0, finishedCount 4 and assetCount 4 become 4 of 4,
                        // so the task can open when data exists.
                        val summaryTotal = it.totalCount.coerceAtLeast(it.assetCount)
                        val summaryFinished = it.finishedCount.coerceAtLeast(it.assetCount)
                        it.hasDownloadedData() && (summaryTotal <= 0 || summaryFinished >= summaryTotal)
                    }
                        ?: (task.finishedCount > 0 && task.downloadedBytes > 0L && (task.totalCount <= 0 || task.finishedCount >= task.totalCount)))
                    dialogChapters += OfflineCachedChapterUiModel(
                        task = task,
                        title = sourceLabel,
                        meta = subtitle,
                        readProgressText = remark,
                        sizeText = sizeText,
                        progress = progress,
                        canOpen = canOpen
                    )
                }
                // The dialog title falls back to the download manager string when blank, as in the
                // adapter and the item menu.
                OfflineTaskDialog(
                    fragment.requireContext(),
                    item.title.ifBlank { fragment.getString(R.string.mine_action_download_manager) },
                    dialogChapters,
                    null
                ) { chapter ->
                    fragment.openLocalTask(chapter.task, tasks)
                }.showDialog()
            }
        }
    }
}
