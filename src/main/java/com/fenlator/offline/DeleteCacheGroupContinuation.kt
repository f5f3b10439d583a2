/*
 * Deletes every cached item of one offline cache group. It gathers the group's task keys, adds a
 * book-level key for business type 3, and drops keys that share a storage key. It then cancels all
 * of their queued downloads, deletes each key's cache and sums the files and bytes removed. A
 * toast reports the totals or a partial failure, and the list reloads with its loading indicator.
 * The public factory wraps this in a coroutine block for the dialog to launch.
 */
package com.fenlator.offline

import com.fenlator.offline.OfflineAssetKey
import com.fenlator.mvc.drama.detail.fragment.ServiceFactory

import com.blankj.utilcode.util.ToastUtils

private suspend fun OfflineCacheFragment.deleteCacheGroup(group: OfflineCacheGroup) {
        // Tasks whose toTaskInfo gives null are skipped, so they are neither cancelled nor
        // deleted.
        val keys = group.tasks
            .mapNotNull { it.toTaskInfo() }
            .toMutableList()
        if (group.businessType == 3) {
            // The owner comes from the last task, or from MemberIdHolder when the group has no
            // tasks.
            keys += OfflineAssetKey(
                ownerUserId = group.tasks.lastOrNull()?.ownerUserId ?: MemberIdHolder.getMemberId(),
                businessType = group.businessType,
                businessId = group.businessId,
                chapterId = 0L,
                assetKind = OfflineContentType.COMIC_BOOK
            )
        }
        // Without this, a key that repeats the added chapter-0 book key would be cancelled and
        // deleted twice.
        val deleteKeys = keys.distinctBy { it.toStorageKey() }
        // Every cancel is issued before the first delete starts.
        deleteKeys.forEach { key ->
            OfflineDownloadQueue.cancelTask(key)
        }
        var deletedFiles = 0
        var deletedBytes = 0L
        var deleteFailed = false
        deleteKeys.forEach { key ->
            val result = ServiceFactory().deleteCache(
                key = key
            )
            // A failed key sets the flag but the loop goes on, and its counts are not added, so
            // the totals cover only successful deletes.
            if (result.success) {
                deletedFiles += result.deletedFiles
                deletedBytes += result.deletedBytes
            } else {
                deleteFailed = true
            }
        }
        if (deleteFailed) {
            ToastUtils.showShort(getString(R.string.offline_cache_bulk_delete_partial))
        } else {
            ToastUtils.showShort(getString(R.string.offline_cache_bulk_delete_done, deletedFiles, formatSize(deletedBytes)))
        }
        loadTasks(showLoading = true)
    }

/** The group delete that the group dialog's confirm button launches (DialogClickHandler). */
fun DeleteCacheGroupContinuation(group: OfflineCacheGroup, fragment: OfflineCacheFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    fragment.deleteCacheGroup(group)
}
