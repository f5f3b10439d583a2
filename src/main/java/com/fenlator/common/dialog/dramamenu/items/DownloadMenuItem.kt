/*
 * Provides the episode menu row that caches the episode for offline use, handing the work to
 * cacheEpisode inside the given lifecycle scope.
 */
package com.fenlator.common.dialog.dramamenu.items

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.fenlator.R
import com.fenlator.common.dialog.dramamenu.DramaMenuCallback
import com.fenlator.offline.OfflineCacheRepository
import com.fenlator.offline.OfflineDownloader
import com.fenlator.offline.cacheEpisode
import kotlinx.coroutines.launch
import app.model2.MediaChapterBean

class DownloadMenuItem(
    private val scope: LifecycleCoroutineScope,
    private val episodeData: MediaChapterBean
) : DramaMenuCallback {
    /**
     * Each item gets its own repository, and the downloader on the next line is built on that same
     * instance.
     */
    private val repository = OfflineCacheRepository()
    private val downloader = OfflineDownloader(repository)

    override fun getTitle(context: FragmentActivity): String {
        return context.getString(R.string.offline_cache_download_all)
    }

    override fun onClick(view: View) {
        scope.launch { cacheEpisode(view.context, episodeData, repository, downloader) }
    }
}
