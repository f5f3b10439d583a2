/*
 * Clears image caches, shows the outcome in a toast and reloads the task list.
 */
package com.fenlator.offline

import com.fenlator.storage.StorageCleaner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ToastUtils

/**
 * 清空图片缓存
 */

suspend fun OfflineCacheFragment.clearImageCache(sizeBeforeClear: Long) {
    val appContext = requireContext().applicationContext
    // Runs on the IO dispatcher, and its Boolean result alone decides which toast text is used
    // below.
    val deletedDisk = withContext(Dispatchers.IO) {
        StorageCleaner.clearGlideMemory(appContext)
    }
    // Runs on the calling dispatcher after withContext returns. Any exception is dropped, so the
    // toast and the reload still happen.
    runCatching {
        com.bumptech.glide.Glide.get(appContext.applicationContext).clearMemory()
    }
    val message =
        if (deletedDisk) getString(
            R.string.offline_cache_cleared_with_size,
            formatSize(sizeBeforeClear)
        )
        else getString(R.string.offline_cache_cleared)
    ToastUtils.showShort(message)
    loadTasks(showLoading = true)
}
