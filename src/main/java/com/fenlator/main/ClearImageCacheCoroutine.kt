/*
 * Suspend routine that runs StorageCleaner.clearGlideMemory on the IO dispatcher, then asks Glide
 * to clear its memory cache with any exception swallowed, toasts either the formatted size or the
 * empty-cache text depending on the cleaner's result, and finally refreshes the fragment's storage
 * info.
 */
package com.fenlator.main

import com.bumptech.glide.Glide
import com.fenlator.storage.StorageCleaner
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun ClearImageCacheCoroutine(fragment: SettingsActivity.SettingsFragment, size: Long) {
    val ok = withContext(Dispatchers.IO) { StorageCleaner.clearGlideMemory(fragment.requireContext()) }
    runCatching {
        Glide.get(fragment.requireContext().applicationContext).clearMemory()
    }
    ToastUtils.showShort(if (ok) fragment.getString(R.string.image_cache_cleared, SettingsActivity.SettingsFragment.formatSize(size)) else fragment.getString(R.string.cache_is_empty))
    fragment.refreshStorageInfo()
}
