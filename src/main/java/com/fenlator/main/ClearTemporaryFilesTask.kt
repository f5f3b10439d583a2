/*
 * Deletes every file and folder that TempFileStorage lists as temporary, doing the deletion on an
 * IO thread. It then shows a toast with the caller-supplied size or a failure message, and
 * refreshes the storage info.
 */
package com.fenlator.main

import com.fenlator.storage.TempFileStorage
import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.withContext

class ClearTemporaryFilesTask(
    private val settingsFragment: SettingsActivity.SettingsFragment,
    private val size: Long
) {
    private class DeleteTemporaryFilesWorker(
        private val settingsFragment: SettingsActivity.SettingsFragment
    ) {
        fun work(): Boolean {
            val files = TempFileStorage.listTempFiles(settingsFragment.requireContext().applicationContext)
            // Using map before all means every file is tried even after one fails. A file that no
            // longer exists counts as deleted. An empty list yields true, so the success toast
            // still appears.
            val deletedAll = files.map {
                if (!it.exists()) {
                    true
                } else if (it.isDirectory) {
                    // Folders are removed with all their contents. A plain delete would fail on
                    // any folder that is not empty.
                    it.deleteRecursively()
                } else {
                    it.delete()
                }
            }.all { it }
            return deletedAll
        }
    }

    suspend fun run() {
        val success = withContext(Dispatchers.IO) {
            val worker = DeleteTemporaryFilesWorker(settingsFragment)
            worker.work()
        }
        val msg = if (success) {
            val fragment = settingsFragment
            val formatSize = SettingsActivity.SettingsFragment.formatSize(size)
            fragment.getString(R.string.temporary_files_deleted, formatSize)
        } else {
            settingsFragment.getString(R.string.delete_temporary_files_failed_try_again)
        }
        ToastUtils.showShort(msg)
        // Runs whether or not every deletion succeeded, so the display reflects any partial
        // removal.
        settingsFragment.refreshStorageInfo()
    }
}
