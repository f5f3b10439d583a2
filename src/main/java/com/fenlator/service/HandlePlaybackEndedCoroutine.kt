/*
 * When playback ends, picks a playlist index based on the play mode and replays the song at that
 * index. Sequential falls back to index 0 when there is no current index but the player holds
 * items. Shuffle uses the player's current index. RepeatAll yields null, which only logs.
 */
package com.fenlator.service

import com.fenlator.ext.tagDebug

//播放结束
private suspend fun PlayerControllerImpl.handlePlaybackEndedCoroutine() {
    val index = when (playModeFlow.value) {
        PlayMode.Sequential -> {
            playlist.getCurrentIndex()
                ?: playlist.player.wrappedPlayer.mediaItemCount.takeIf { it > 0 }?.let { 0 }
        }

        PlayMode.RepeatOne -> {
            playlist.getCurrentIndex()
        }

        PlayMode.Shuffle -> {
            playlist.player.wrappedPlayer.currentMediaItemIndex.takeIf { it != -1 }
        }

        PlayMode.RepeatAll -> {
            null
        }
    }
    if (index == null) {
        tagDebug(tag)
        return
    }
    // playAt runs only if prepareSongAt succeeds, and if either one fails the function only writes
    // a debug log.
    if (prepareSongAt(index) && playlist.playAt(index)) {
        ensureIndexSynced()
        playlist.setCurrentSong(
            playlist.getSong(index) ?: player.wrappedPlayer.currentMediaItem
        )
        shouldPlay = true
        player.prepare()
        player.play()
        return
    }
    tagDebug(tag)
}
