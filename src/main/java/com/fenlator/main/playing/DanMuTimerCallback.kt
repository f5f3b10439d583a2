/*
 * Draw-handler callback bound to one PlayingActivity. Of its three methods only b does any work:
 * it starts a barrage reload for the current song, which loadDanMuList then picks up from the view
 * model.
 */
package com.fenlator.main.playing

import com.fenlator.mvc.drama.home.viewmodel.BarrageListLoader
import androidx.lifecycle.viewModelScope
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.launch

class DanMuTimerCallback(@JvmField val activity: PlayingActivity) : master.flame.danmaku.controller.DrawHandler.Callback {

    override fun a(timer: master.flame.danmaku.danmaku.model.DanmakuTimer) {
    }

    // Reloads the barrage list for the song that is currently playing.
    override fun b() {
        activity.run {
            // Nothing is reloaded when no playback item is published.
            val song = playerService.playbackStateLiveData.value ?: return
            val viewModel = danMuViewModel.value
            val metadata = song.parseIdFromMediaId()

            // The load runs in the view model's scope, so it outlives this call and is cancelled
            // with the view model.
            viewModel.viewModelScope.launch {
                BarrageListLoader(metadata, viewModel).load()
            }
        }
    }

    override fun c(danmaku: master.flame.danmaku.danmaku.model.BaseDanmaku?) {
    }
}
