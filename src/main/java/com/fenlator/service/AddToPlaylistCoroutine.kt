/*
 * Hands the given media items to the playlist and writes a debug log whether or not any were
 * added.
 */
package com.fenlator.service

import com.fenlator.ext.tagDebug
import androidx.media3.common.MediaItem

//把歌曲添加到播放
private suspend fun PlayerControllerImpl.addToPlaylistCoroutine(songs: List<MediaItem>) {
    val addCount = playlist.addSongs(songs)
    // A zero count from addSongs ends the call early, with only a debug log.
    if (addCount == 0) {
        tagDebug(tag)
        return
    }
    songListLive.value?.size
    tagDebug(tag)
}
