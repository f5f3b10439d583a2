/*
 * Polls the player on a coroutine every half second and hands each sample (position, previous
 * position, playing state, and whether the position moved) to the callback until the job is
 * cancelled.
 */
package com.fenlator.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PlaybackProgressTicker(
    val player: AudioFocusPlayer,
) {
    val intervalMillis: Long = 500L

    fun CoroutineScope.start(onTick: suspend (PlaybackProgressTick) -> Unit): Job = launch {
        // Starts at zero, so the first tick counts as a change unless playback sits at position 0.
        var oldPosition = 0L
        while (isActive) {
            val pos = player.wrappedPlayer.currentPosition
            onTick(
                PlaybackProgressTick(
                    pos,
                    oldPosition,
                    player.wrappedPlayer.isPlaying,
                    pos != oldPosition,
                )
            )
            oldPosition = pos
            delay(intervalMillis)
        }
    }
}
