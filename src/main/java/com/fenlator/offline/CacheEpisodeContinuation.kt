package com.fenlator.offline

import android.content.Context
import app.model2.MediaChapterBean
import com.fenlator.offline.DramaCacher as DramaOfflineCacheHelper
import com.blankj.utilcode.util.ToastUtils as x_2

suspend fun cacheEpisode(
    context: Context,
    episodeData: MediaChapterBean,
    repository: OfflineCacheRepository,
    downloader: OfflineDownloader,
) {
    // x_2.h runs once before caching starts and once more for whichever outcome follows.
    x_2.showShort(context.getString(2131952296))
    val result = DramaOfflineCacheHelper.cacheDrama(
        context,
        episodeData,
        repository,
        downloader,
    )
    // Each outcome maps to its own string resource; only Failed can supply its own text instead.
    when (result) {
        DramaOfflineCacheHelper.DramaCacheOutcome.Queued -> {
            x_2.showShort(context.getString(2131952295))
        }
        DramaOfflineCacheHelper.DramaCacheOutcome.AlreadyQueued -> {
            x_2.showShort(context.getString(2131952292))
        }
        DramaOfflineCacheHelper.DramaCacheOutcome.EmptyText -> {
            x_2.showShort(context.getString(2131952294))
        }
        DramaOfflineCacheHelper.DramaCacheOutcome.NoPermission -> {
            x_2.showShort(context.getString(2131953088))
        }
        is DramaOfflineCacheHelper.DramaCacheOutcome.Failed -> {
            // Blank or missing messages fall back to the generic failure text
            val message = result.message?.takeUnless { it.isBlank() }
                ?: context.getString(2131952293)
            x_2.showShort(message)
        }
    }
}
