/*
 * Runs a sleep timer that publishes the remaining milliseconds to owner.positionFlow once a second
 * until the end time passes or the scope stops being active. It then pauses or stops the player,
 * sets the matching state and resets the owner.
 */
package com.fenlator.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SetTimerCoroutine(
    private val durationMs: Long,
    private val owner: PlaybackSleepTimerManager,
    private val finishCurrentSong: Boolean
) {

    /** 每秒更新剩余时间，到时后暂停或停止播放 */
    suspend fun run(scope: CoroutineScope) {
        val endTime = System.currentTimeMillis() + durationMs
        while (scope.isActive) {
            // Remaining time is worked out from the clock on each pass, so delays that run long do
            // not add up, and it never drops below 0.
            val remaining = (endTime - System.currentTimeMillis()).coerceAtLeast(0)
            owner.positionFlow.value = remaining
            if (remaining <= 0) {
                // With finishCurrentSong set and audio still playing, the owner takes a snapshot
                // and monitorStall is called before the loop ends.
                if (finishCurrentSong && owner.player.wrappedPlayer.isPlaying) {
                    owner.snapshotEpoch()
                    PlaybackSleepTimerManager.monitorStall(owner)
                }
                break
            }
            delay(1000)
        }

        // active chooses between pause with the Paused state and stop with the Idle state; reset
        // follows either way.
        val active = owner.active
        val stateLive = owner.repository
        val player = owner.player
        if (active) {
            player.pause()
            stateLive.setState(PlayerState.Paused)
        } else {
            player.stop()
            stateLive.setState(PlayerState.Idle)
        }
        owner.reset()
    }
}
