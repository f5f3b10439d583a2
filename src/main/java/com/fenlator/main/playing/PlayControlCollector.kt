package com.fenlator.main.playing

import com.fenlator.service.PlayMode
import kotlinx.coroutines.flow.collectLatest

class PlayControlCollector(private val activity: PlayingActivity) {
    class PlayControlUpdater(private val activity: PlayingActivity) {
        fun update(mode: PlayMode) {
            // The icon's drawable level is set straight from mode.id, so the drawable needs a
            // level for every mode's value.
            activity.binding.controlPanel.ivMode.setImageLevel(mode.id)
        }
    }

    suspend fun run() {
        val updater = PlayControlUpdater(activity)
        activity.playerService.playModeFlow.collectLatest { mode ->
            updater.update(mode)
        }
    }
}
