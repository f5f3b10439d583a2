/*
 * Deletes the offline caches for a list of keys on the fragment's lifecycle scope. It first
 * cancels every key's queued download, then deletes the caches one by one. It sums the deleted
 * files and bytes from each successful result. A single toast reports either those totals or a
 * failure.
 */
package com.fenlator.mvc.mine.local

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.fenlator.offline.OfflineAssetKey
import com.fenlator.offline.OfflineDownloadQueue
import com.fenlator.offline.deleteCache
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.launch

internal fun MineLocalFragment.deleteLocalCache(keys: List<OfflineAssetKey>) {
    lifecycleScope.launch {
        keys.forEach { OfflineDownloadQueue.cancelTask(it) }
        var deletedFiles = 0
        var deletedBytes = 0L
        var hasFailure = false
        keys.forEach { key ->
            offlineRepository.deleteCache(key).also { result ->
                if (result.success) {
                    deletedFiles += result.deletedFiles
                    deletedBytes += result.deletedBytes
                } else {
                    // A failure does not stop the loop, so the remaining keys are still deleted,
                    // but the summed totals are then never shown.
                    hasFailure = true
                }
            }
        }
        if (!hasFailure) {
            Toast.makeText(
                requireContext(), getString(
                    R.string.mine_local_cache_delete_done, deletedFiles, ConvertUtils.byte2FitMemorySize(
                        deletedBytes.coerceAtLeast(0L)
                    )
                ), Toast.LENGTH_SHORT
            ).show()
            // Edit mode is left and the list reloaded only when every delete succeeded, so after a
            // failure the screen keeps its current items and mode.
            setEditMode(false)
            loadItems()
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.mine_local_cache_delete_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
