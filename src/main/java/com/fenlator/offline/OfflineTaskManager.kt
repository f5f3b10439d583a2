/*
 * Turns stored offline download tasks into playback. dispatchTask checks that a task is a chapter
 * download and routes it by business type: type 1 is played from local files through playChapter,
 * while types 2 and 3 are handed to BusinessRouter.openPlayer. playChapter gathers sibling
 * chapters with collectRelatedTasks and turns each into a local MediaItem with loadPlayableFile.
 * It then replaces the music service queue and opens the playing screen. Results are Boolean
 * values returned as Any?.
 */
package com.fenlator.offline

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import com.fenlator.FmApp
import com.fenlator.mvc.comic.player.ItemComparator
import com.fenlator.mvc.mine.local.LocalItemComparator
import com.fenlator.utils.BusinessRouter
import com.fenlator.utils.buildMediaId
import com.fenlator.utils.setAllowPlay
import com.fenlator.utils.setAudioUrl
import com.fenlator.utils.setFileName
import com.fenlator.utils.setFilePath
import com.fenlator.utils.setFileSize
import com.fenlator.utils.setTrialStatus
import com.fenlator.utils.songToMediaItem
import app.model2.MediaChapterBean
import app.offline.OfflineTaskEntity
import app.prefs.AppSettings
import me.wcy.router.CRouter
import sort.SortKeySelector
import java.io.File

object OfflineTaskManager {
    /**
     * Returns null when the task has no offline item, no chapter asset or no non-empty file on
     * disk. Otherwise it takes the asset's media item and swaps its URI and file metadata for the
     * first existing file in ItemComparator(2) order, marking it playable and not a trial.
     */
    suspend fun loadPlayableFile(
        repository: OfflineCacheRepository,
        task: OfflineTaskEntity,
    ): MediaItem? {
        val offlineItem = task.toOfflineItem() ?: return null
        val asset = repository.loadAssetOfType(offlineItem, MediaChapterBean::class.java) ?: return null
        val file = repository.loadTasks(offlineItem)
            .sortedWith(ItemComparator(2))
            .map { File(it.localPath) }
            .firstOrNull { it.exists() && it.length() > 0 } ?: return null
        val mediaItem = asset.songToMediaItem()
        val builder = mediaItem.buildUpon()
        builder.setUri(Uri.fromFile(file))
        // Point the metadata at the downloaded local file
        val metadataBuilder = mediaItem.mediaMetadata.buildUpon()
        metadataBuilder.setAudioUrl(file.absolutePath)
        metadataBuilder.setFilePath(file.absolutePath)
        metadataBuilder.setFileName(file.name)
        metadataBuilder.setFileSize(file.length())
        metadataBuilder.setAllowPlay(true)
        metadataBuilder.setTrialStatus(false)
        builder.setMediaMetadata(metadataBuilder.build())
        return builder.build()
    }

    suspend fun dispatchTask(
        context: Context,
        repository: OfflineCacheRepository,
        task: OfflineTaskEntity,
        list: List<OfflineTaskEntity>,
    ): Any? {
        // Non-chapter tasks return false without opening anything.
        if (!task.isChapterDownload()) {
            return false
        }
        return when (task.businessType) {
            1 -> playChapter(context, repository, task, list)

            2 -> {
                // Types 2 and 3 open the player with the same flag arguments and report true once
                // the call returns.
                BusinessRouter.openPlayer(context, 2, task.businessId, task.chapterId, false, false, true)
                true
            }

            3 -> {
                BusinessRouter.openPlayer(context, 3, task.businessId, task.chapterId, false, false, true)
                true
            }

            else -> false
        }
    }

    suspend fun playChapter(
        context: Context,
        repository: OfflineCacheRepository,
        task: OfflineTaskEntity,
        list: List<OfflineTaskEntity>,
    ): Any? {
        // Chapters whose files cannot be loaded are dropped from the queue rather than failing the
        // whole call.
        val songs = collectRelatedTasks(repository, task, list).mapNotNull { loadPlayableFile(repository, it) }
        // The tapped chapter must itself be playable; if its media id is not among the loaded
        // songs, nothing is queued and false is returned.
        val startSong = songs.firstOrNull { it.mediaId == buildMediaId(1, task.chapterId) }
            ?: return false
        val app = context.applicationContext as? FmApp ?: return false
        // Resume from the saved position unless the chapter was (almost) finished
        val progressMs = AppSettings.getChapterProgressMap()[
            "${task.ownerUserId}_${task.businessId}_${task.chapterId}"
        ]?.takeIf { it.progressMs > 0 && it.progressPercent < 99.0 }?.progressMs ?: 0L

        // The queue source id is set only after the queue is replaced, and the playing route opens
        // last.
        app.musicService.replaceAll(songs, startSong, progressMs)
        AppSettings.queueSourceId = task.businessId.toString()

        val request = CRouter.with(context)
        request.url("/playing")
        request.start()
        return true
    }

    suspend fun collectRelatedTasks(repository: OfflineCacheRepository, task: OfflineTaskEntity, list: List<OfflineTaskEntity>): List<OfflineTaskEntity> {
        // An empty list falls back to every stored summary with the same business type, business
        // and owner.
        val all = list.ifEmpty { repository.loadAllSummaries().filter { it.businessType == task.businessType && it.businessId == task.businessId && it.ownerUserId == task.ownerUserId } }
        // The task is prepended so it survives deduplication as the first occurrence. It is still
        // filtered out unless it has business type 1. Duplicates are matched by storage key, or by
        // taskId when no offline item exists.
        return (listOf(task) + all)
            .asSequence()
            .filter { it.businessType == 1 && it.businessId == task.businessId && it.ownerUserId == task.ownerUserId && it.isChapterDownload() }
            .distinctBy { candidate -> candidate.toOfflineItem()?.toStorageKey() ?: candidate.taskId }
            .sortedWith(LocalItemComparator(2, SortKeySelector(2)))
            .toList()
    }
}
