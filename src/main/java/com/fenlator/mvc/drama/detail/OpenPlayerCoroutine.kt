/*
 * Opens the player screen for one chapter of a drama. When that chapter is not the one already
 * playing, it first loads every track of the drama into the player. Tracks come from the view
 * model's song list; if the list is empty, it asks for songs and tags and does not navigate. A
 * chapter missing from the list still navigates, but the queue is left alone. Before every
 * navigation, currentBusinessId is set to dramaId.
 */
package com.fenlator.mvc.drama.detail

import com.fenlator.ext.checkTagDebug
import com.fenlator.utils.songToMediaItem
import com.fenlator.utils.parseIdFromMediaId
import app.prefs.AppSettings
import me.wcy.router.CRouter

class OpenPlayerCoroutine(
    private val fragment: DramaDetailFragment,
    private val chapterId: Long,
    private val dramaId: Long,
    private val progress: Double)
{
    suspend fun invoke() {
        val tracks = fragment.dramaViewModel.songList.value
        if (tracks.isNotEmpty()) {
            // If no track has this chapterId, the queue stays as it is and only the screen is
            // opened.
            val index = tracks.indexOfFirst { it.chapterId == chapterId }
            if (index == -1) {
                checkTagDebug(fragment.logTag)
                AppSettings.instance.currentBusinessId = dramaId
                (CRouter.build(fragment.requireContext())
                    .target("/playing").goto())
                return
            }
            val music = tracks[index]
            val mediaList = tracks.map { it.songToMediaItem() }
            // current comes from the same index of the mapped list, so the queue order matches
            // tracks and starts at the requested chapter.
            val current = mediaList[index]
            val songId = fragment.playerController.playbackStateLiveData.value
                ?.parseIdFromMediaId()
            // The chapter is already loaded, so neither the queue nor the position is touched;
            // only the navigation below runs.
            if (songId != null && songId == chapterId) {
                checkTagDebug(fragment.logTag)
            } else {
                // As in PlayChapterCoroutine, a saved position wins over the row's progress, which
                // may lag behind a switch of episode; one at 99% or more restarts at 0. Otherwise
                // progress is a percent; 100 or more starts at 0, and 25.0 of 120000 ms starts at
                // 30000.
                val saved = AppSettings.instance.getChapterProgress(dramaId, chapterId)?.progressMs?.takeIf { it > 0L }
                val targetProgress = when {
                    // With a duration of 0 the 99% check is skipped and the saved position is used
                    // as is.
                    saved != null -> if (music.duration > 0L && saved * 100.0 / music.duration >= 99.0) 0L else saved
                    progress >= 100.0 -> 0L
                    else -> (music.duration * progress / 100.0).toLong()
                }
                checkTagDebug(fragment.logTag)
                fragment.playerController.replaceAll(mediaList, current, targetProgress)
            }
            AppSettings.instance.currentBusinessId = dramaId
            (CRouter.build(fragment.requireContext())
                .target("/playing").goto())
        } else {
            checkTagDebug(fragment.logTag)
            // When the list is empty, nothing is played or opened in this call.
            fragment.dramaViewModel.loadSongsAndTags(1, 1)
        }
    }
}
