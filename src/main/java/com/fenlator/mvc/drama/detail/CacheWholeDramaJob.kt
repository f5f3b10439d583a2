/*
 * Queues every chapter of the drama for offline download. It loads the chapter list behind a
 * loading indicator and reports a failed load or an empty list with a toast. It then passes the
 * chapters to DramaCacher and toasts a summary of the counts that come back.
 */
package com.fenlator.mvc.drama.detail

import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineDownloader
import com.fenlator.offline.DramaCacher
import app.model2.MediaChapterBean
import com.blankj.utilcode.util.ToastUtils

internal suspend fun cacheWholeDrama(fragment: DramaDetailFragment) {
    fragment.setLoading(true)
    // The indicator is dismissed once the load returns, whether or not it succeeded.
    val chaptersResult = fragment.dramaViewModel.loadSongs(1)
    fragment.dismissLoading()
    if (!chaptersResult.isSuccess()) {
        ToastUtils.showShort(chaptersResult.msg ?: fragment.getString(2131952288))
        return
    }
    val chapters = (chaptersResult.data as List<MediaChapterBean>?).orEmpty()
    if (chapters.isEmpty()) {
        ToastUtils.showShort(fragment.getString(2131952287))
        return
    }
    ToastUtils.showShort(fragment.getString(2131952290, chapters.size))
    // One repository instance serves as the callback for both the cacher and the downloader.
    val callback = OfflineCacheRepository()
    val cacheResult = DramaCacher.cacheDramas(
        fragment.requireContext(),
        chapters,
        callback,
        OfflineDownloader(callback)
    )
    // Any newly or already queued chapter gives the detailed count message. Otherwise an outcome
    // with only permission problems gets its own message, and anything else gets the string shown
    // when loading fails without a message.
    val cacheMsg = when {
        cacheResult.queuedCount + cacheResult.alreadyQueuedCount > 0 -> {
            fragment.getString(
                2131952289,
                cacheResult.queuedCount,
                cacheResult.alreadyQueuedCount,
                cacheResult.skippedCount,
                cacheResult.failedCount,
                cacheResult.noPermissionCount,
            )
        }

        cacheResult.noPermissionCount > 0 -> {
            fragment.getString(2131953088)
        }

        else -> fragment.getString(2131952288)
    }
    ToastUtils.showShort(cacheMsg)
}
