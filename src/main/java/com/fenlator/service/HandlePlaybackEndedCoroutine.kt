package com.fenlator.service

import com.fenlator.ext.tagDebug

//播放结束
private suspend fun PlayerControllerImpl.handlePlaybackEndedCoroutine() {
    val index = when (repeatModeFlow.value) {
        PlayMode.Sequential -> {
            playlist.getCurrentIndex()
                ?: playlist.player.a.Q0().takeIf { it > 0 }?.let { 0 }
        }

        PlayMode.RepeatOne -> {
            playlist.getCurrentIndex()
        }

        PlayMode.Shuffle -> {
            playlist.player.a.o0().takeIf { it != -1 }
        }

        // RepeatAll picks no index here, so it only logs and returns.
        PlayMode.RepeatAll -> {
            null
        }
    }
    if (index == null) {
        tagDebug(tag)
        return
    }
    if (prepareSongAt(index) && playlist.playAt(index)) {
        ensureIndexSynced()
        playlist.setCurrentSong(
            playlist.getSong(index) ?: player.a.N0()
        )
        canAdvance = true
        player.b()
        player.i()
        return
    }
    tagDebug(tag)
}
