/*
 * Sends each value from the engine's position flow to the activity's timer text. collectLatest
 * drops an unfinished update when a newer value arrives.
 */
package com.fenlator.main

import com.fenlator.service.PlaybackEngine
import kotlinx.coroutines.flow.collectLatest

class SleepTimerCollector(private val controller: PlaybackEngine, private val activity: MainActivity) {
    suspend operator fun invoke() {
        controller.playbackPositionFlow.collectLatest { remaining ->
            activity.updateTimerText(remaining as Long)
        }
    }
}
