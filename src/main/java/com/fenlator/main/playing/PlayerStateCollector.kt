/*
 * Forwards every PlayerState emitted by the controller's stateFlow to the activity's
 * updatePlayState, through one PlayerStateUpdater created per run call.
 */
package com.fenlator.main.playing

import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import kotlinx.coroutines.flow.collectLatest

class PlayerStateCollector(
    private val activity: PlayingActivity,
    private val playerController: PlayerController
) {
    class PlayerStateUpdater(private val activity: PlayingActivity) {
        fun update(playerState: PlayerState) {
            activity.updatePlayState(playerState)
        }
    }

    suspend fun run() {
        val updater = PlayerStateUpdater(activity)
        playerController.stateFlow.collectLatest { playerState ->
            updater.update(playerState)
        }
    }
}
