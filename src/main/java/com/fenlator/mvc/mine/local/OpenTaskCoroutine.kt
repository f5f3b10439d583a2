/*
 * Dispatches a cached task through OfflineTaskManager on the fragment's lifecycle scope, passing
 * the playlist along.
 */
package com.fenlator.mvc.mine.local

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.offline.OfflineTaskEntity
import com.fenlator.offline.OfflineTaskManager
import kotlinx.coroutines.launch

internal fun MineLocalFragment.openLocalTask(task: OfflineTaskEntity, playlistTasks: List<OfflineTaskEntity>) {
    lifecycleScope.launch {
        // The != true check treats both a false and a null result as failure and shows the
        // open-failed toast.
        if (OfflineTaskManager.dispatchTask(
                requireContext(),
                offlineRepository,
                task,
                playlistTasks
            ) != true
        ) {
            Toast.makeText(
                requireContext(), R.string.mine_local_cache_open_failed, Toast.LENGTH_SHORT
            ).show()
        }
    }
}
