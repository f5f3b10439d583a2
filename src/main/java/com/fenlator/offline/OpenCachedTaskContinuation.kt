/*
 * Asks OfflineTaskManager to play the chosen cached task within the given playlist, using a new
 * repository. It shows an unsupported-action toast when playback does not open.
 */
package com.fenlator.offline

import app.offline.OfflineTaskEntity

import com.blankj.utilcode.util.ToastUtils

internal suspend fun OfflineCacheFragment.openCachedTask(
        task: OfflineTaskEntity,
        playlistTasks: List<OfflineTaskEntity>
    ) {
        val opened = OfflineTaskManager.playChapter(
            context = requireContext(),
            repository = OfflineCacheRepository(),
            task = task,
            list = playlistTasks
        )
        // Any result other than true, including null, shows the toast.
        if (opened != true) {
            ToastUtils.showShort(getString(R.string.offline_cache_action_not_supported))
        }
    }
