/*
 * Maps each bufferedPercentFlow value onto the seek bar's secondary progress as a share of its max
 * in integer arithmetic: max 240000 at 25 percent gives (240000*25)/100 = 60000.
 */
package com.fenlator.main.playing

import com.fenlator.service.PlayerController
import kotlinx.coroutines.flow.collectLatest

class SecondaryProgressCollector(
    private val activity: PlayingActivity,
    private val playerController: PlayerController
) {
    class SecondaryProgressUpdater(private val activity: PlayingActivity) {
        fun update(percent: Int) {
            activity.binding.controlPanel.seekBar.secondaryProgress = (activity.binding.controlPanel.seekBar.max * percent) / 100
        }
    }

    suspend fun run() {
        val updater = SecondaryProgressUpdater(activity)
        playerController.bufferedPercentFlow.collectLatest { percent ->
            updater.update(percent)
        }
    }
}
