/*
 * Watches the player state and, whenever danmaku is enabled and the newest state is Paused, calls
 * f on the danmaku view if one exists; collectLatest drops unfinished handling of older states.
 */
package com.fenlator.main.playing

import android.util.Log
import com.fenlator.ext.checkTagDebug
import com.fenlator.service.PlayerState
import kotlinx.coroutines.flow.collectLatest
import app.prefs.AppSettings

suspend fun PlayingActivity.runDanMuKuInit() {
    playerService.stateFlow.collectLatest { playState ->
        tag.checkTagDebug("playState.collectLatest: $playState")
        if (AppSettings.playerDanmakuEnabled && playState == PlayerState.Paused) {
            Log.i(tag, "playState.collectLatest:  开始播放")
            danmakuView?.f()
        }
    }
}
