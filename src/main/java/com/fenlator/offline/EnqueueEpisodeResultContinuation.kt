/*
 * Saves an episode's text asset record after a download, only when the result reports success; a
 * failed result, with its error message, is ignored here.
 */
package com.fenlator.offline

import app.model2.MediaChapterBean

suspend fun enqueueEpisodeResult(
    result: OfflineDownloadResult,
    repository: OfflineCacheRepository,
    key: OfflineAssetKey,
    title: String,
    episodeData: MediaChapterBean,
    sourceUrl: String,
) {
    if (result.success) {
        // The stored bean takes the resolved sourceUrl in place of its own url.
        val beanWithUrl = episodeData.copy(url = sourceUrl)
        repository.saveTextAsset(key, title, beanWithUrl)
    }
}
