/*
 * Clears the playback media cache on the IO dispatcher, then shows a toast with either the size
 * the caller measured beforehand or a failure message, and reloads the task list. The public
 * wrapper only forwards to the private function.
 */
package com.fenlator.offline

import com.fenlator.service.MusicCacheUtils
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.withContext

private suspend fun OfflineCacheFragment.clearPlaybackCache(sizeBeforeClear: Long) {
        // The clear runs off the main thread, and the toast and reload resume on the caller's
        // context once it returns.
        val cleared = withContext(Dispatchers.IO) {
            MusicCacheUtils.clearCache(requireContext())
        }
        if (cleared) {
            ToastUtils.showShort(getString(R.string.offline_cache_playback_cache_cleared, formatSize(sizeBeforeClear)))
        } else {
            ToastUtils.showShort(getString(R.string.offline_cache_playback_cache_clear_failed))
        }
        // The reload runs whether or not the clear succeeded, and it shows no loading indicator.
        loadTasks(showLoading = false)
    }

/** The playback-cache clear under the name that the delete dialog's confirm button (ClickHandler kind 3) calls. */
suspend fun OfflineCacheFragment.clearPlaybackMediaCache(sizeBeforeClear: Long) = clearPlaybackCache(sizeBeforeClear)
