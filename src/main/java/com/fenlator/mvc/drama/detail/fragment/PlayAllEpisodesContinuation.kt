/*
 * Plays every episode of the drama. A null fetch returns quietly, and an empty one shows a toast.
 * Chapters become media items, and only those allowed to play are kept. If any remain, the list
 * and the player queue are replaced, playback starts at the first playable item from position 0,
 * and the playing screen opens. Otherwise the first chapter goes to playEpisode.
 */
package com.fenlator.mvc.drama.detail.fragment

import com.fenlator.R
import com.fenlator.utils.isAllowPlay
import com.fenlator.utils.songToMediaItem
import me.wcy.router.CRouter
import com.blankj.utilcode.util.ToastUtils

internal suspend fun DramaEpisodeListFragment.playFetchedEpisodes() {
    val source = fetchEpisodesForPlaylist() ?: return
    if (source.isEmpty()) {
        ToastUtils.showShort(getString(R.string.app_common_message_no_episodes))
        return
    }

    val chapterBeans = source.toChapterBeans()
    val items = chapterBeans.map { it.songToMediaItem() }

    val playableItems = items.asSequence().filter { it.mediaMetadata.isAllowPlay() }.toList()
    if (playableItems.isNotEmpty()) {
        adapter.replaceAll(chapterBeans)
        // The old playlist is cleared before the replacement.
        playerController.clearPlaylist()
        playerController.replaceAll(playableItems, playableItems.first(), 0L)
        val request = CRouter.with(requireContext())
        request.path("/playing")
        request.navigate()
    } else {
        playEpisode(chapterBeans.firstOrNull(), 0)
    }
}
