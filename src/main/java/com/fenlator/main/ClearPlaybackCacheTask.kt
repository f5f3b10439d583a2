/*
 * Deletes the music cache on an IO thread, then reports the outcome to the user in a toast and
 * refreshes the settings screen's storage figures. The caller supplies the byte count shown in the
 * success message; it is not measured here.
 */
package com.fenlator.main

import com.fenlator.service.MusicCacheUtils
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.withContext

class ClearPlaybackCacheTask(
    private val settingsFragment: SettingsActivity.SettingsFragment,
    private val size: Long
) {
    /**
     * Reaches the context through the fragment, so work should only run while the fragment is
     * attached.
     */
    private class ClearPlaybackCacheWorker(
        private val settingsFragment: SettingsActivity.SettingsFragment
    ) {
        fun work(): Boolean {
            val context = settingsFragment.requireContext()
            val appContext = context
            return MusicCacheUtils.clearCache(appContext)
        }
    }

    suspend fun run() {
        val success = withContext(Dispatchers.IO) {
            val worker = ClearPlaybackCacheWorker(settingsFragment)
            worker.work()
        }
        // The value of success is read back on the caller's dispatcher, so the strings and the
        // toast are built there, not on IO.
        val msg = if (success) {
            val fragment = settingsFragment
            val formatSize = SettingsActivity.SettingsFragment.formatSize(size)
            fragment.getString(R.string.clear_playback_cache_success, formatSize)
        } else {
            settingsFragment.getString(R.string.clear_playback_cache_fail_try_again)
        }
        ToastUtils.showShort(msg)
        // Runs after both success and failure.
        settingsFragment.refreshStorageInfo()
    }
}
