package com.fenlator.main.playing

import androidx.lifecycle.viewModelScope
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.launch

class DanMuTimerCallback(@JvmField val activity: PlayingActivity) : Ra.j_2.b_2 {

    /**
     * Left empty; only b() reacts to the timer.
     */
    override fun a(timer: Sa.c_2) {
    }

    // Reloads the barrage list for the song that is currently playing.
    override fun b() {
        activity.run {
            val song = playerController.playbackStateLiveData.value ?: return
            val viewModel = danMuViewModel.value
            val metadata = song.parseIdFromMediaId

            // The load runs in the view model's scope, so it outlives this call and is cancelled
            // when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.loadBarrageList(metadata)
            }
        }
    }

    override fun c(danmaku: Sa.a_2?) {
    }
}
