/*
 * Collects the controller's durationFlow and hands each value to PositionUpdater, which treats it
 * as a position. The updater reads and writes state kept on the activity (resumePositionMs,
 * lastSyncMs, lastCheckMs), may seek the player in trial mode, and picks the value passed to
 * updateSeekBar.
 */
package com.fenlator.main.playing

import com.fenlator.ext.checkTagDebug
import com.fenlator.service.PlayerController
import com.fenlator.utils.getDuration
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.collectLatest

class PositionCollector(
    private val activity: PlayingActivity,
    private val playerController: PlayerController
) {
    class PositionUpdater(
        private val activity: PlayingActivity,
        private val playerController: PlayerController
    ) {
        fun update(position: Long) {
            // Zero and negative values are dropped, so nothing is sought, drawn or saved for them.
            if (position <= 0) return
            val trialMode = activity.isTrialMode
            if (trialMode) {
                val resumePos = activity.resumePositionMs
                // An unset limit or a smaller position becomes the new resumePositionMs; e.g.
                // limit 30000 and position 20000 set it to 20000 and seek there.
                if (resumePos <= 0 || position < resumePos) {
                    activity.resumePositionMs = position
                    playerController.seekTo(position)
                }
            }
            
            val currentSong = playerController.playbackStateLiveData.value
            val metadata = currentSong?.mediaMetadata
            val durationValue = if (currentSong != null && metadata != null) metadata.getDuration() else 0L
            val lastSync = activity.lastSyncMs
            // 仅当同步内存对应当前歌曲时使用 lastSyncMs
            val currentId = if (currentSong != null) currentSong.parseIdFromMediaId() else null
            // lastSyncMs counts only when lastCheckMs equals the current song's parsed id; e.g.
            // duration 0 and a matching lastSyncMs of 180000 give an estimate of 180000.
            val consistentLastSync = if (currentSong != null && (activity.lastCheckMs == currentId) && lastSync > 0L) lastSync else null
            val estimatedDuration = maxOf(durationValue, consistentLastSync ?: 0L)
            val resumePosF = activity.resumePositionMs
            // resumePositionMs is read again because the trial block above may have lowered it.
            if (activity.isTrialMode && resumePosF > 0 && estimatedDuration > resumePosF) {
                activity.updateSeekBar(estimatedDuration)
            } else if (durationValue != position) {
                activity.updateSeekBar(position)
                checkTagDebug(activity.tag)
                // The position is saved for the current song only on this branch, when it differs
                // from the metadata duration.
                currentSong?.let { with(activity) { it.savePlaybackPosition(position) } }
            } else {
                activity.updateSeekBar(position)
            }
        }
    }

    suspend fun run() {
        val positionUpdater = PositionUpdater(activity, playerController)
        playerController.durationFlow.collectLatest { position ->
            positionUpdater.update(position)
        }
    }
}
