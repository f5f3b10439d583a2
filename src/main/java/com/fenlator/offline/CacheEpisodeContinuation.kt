/*
 * Runs the offline caching of one episode through DramaCacher.cacheDrama and tells the user with
 * short toasts that the work began and how it ended. The context supplies every toast string, and
 * the repository and downloader pass straight through to the cacher.
 */
package com.fenlator.offline

import android.content.Context
import app.model2.MediaChapterBean
import com.fenlator.offline.DramaCacher
import com.blankj.utilcode.util.ToastUtils

suspend fun cacheEpisode(
    context: Context,
    episodeData: MediaChapterBean,
    repository: OfflineCacheRepository,
    downloader: OfflineDownloader,
) {
    // ToastUtils.showShort runs once before caching starts and once more for whichever outcome follows.
    ToastUtils.showShort(context.getString(2131952296))
    // The call suspends until the cacher returns an outcome, so the second toast always reflects
    // the result rather than the start.
    val result = DramaCacher.cacheDrama(
        context,
        episodeData,
        repository,
        downloader,
    )
    // Five outcomes are handled, and only Failed carries data of its own, a message.
    when (result) {
        DramaCacher.DramaCacheOutcome.Queued -> {
            ToastUtils.showShort(context.getString(2131952295))
        }
        DramaCacher.DramaCacheOutcome.AlreadyQueued -> {
            ToastUtils.showShort(context.getString(2131952292))
        }
        DramaCacher.DramaCacheOutcome.EmptyText -> {
            ToastUtils.showShort(context.getString(2131952294))
        }
        DramaCacher.DramaCacheOutcome.NoPermission -> {
            ToastUtils.showShort(context.getString(2131953088))
        }
        is DramaCacher.DramaCacheOutcome.Failed -> {
            // Blank or missing messages fall back to the generic failure text
            val message = result.message?.takeUnless { it.isBlank() }
                ?: context.getString(2131952293)
            ToastUtils.showShort(message)
        }
    }
}
