/*
 * Drives the playing screen from each positionFlow value: seek bar progress, elapsed-time text,
 * the single lyric line and saved chapter progress. In trial mode the updater enforces the limit
 * in activity.resumePositionMs, clamping shown progress to it and, once the limit is reached,
 * pausing, seeking just before it and opening the purchase dialog. Flags on the activity
 * (isTrialPaused, isPopupShowing, isSeekBarTracking) decide which steps run.
 */
package com.fenlator.main.playing

import com.fenlator.utils.getBusinessId
import app.prefs.AppSettings
import app.common.CommonUtils
import android.content.res.Configuration
import android.view.View
import com.fenlator.service.PlayerController
import com.fenlator.service.PlayerState
import com.fenlator.utils.getDuration
import com.fenlator.utils.parseIdFromMediaId
import kotlinx.coroutines.flow.collectLatest

class ProgressCollector(
    private val activity: PlayingActivity,
    private val playerController: PlayerController
) {
    class ProgressUpdater(
        private val activity: PlayingActivity,
        private val playerController: PlayerController
    ) {
        private var lastProgress = 0L
        fun update(position: Long) {
            val isTrialMode = activity.isTrialMode
            val resumePositionMs = activity.resumePositionMs
            val isTrialPaused = activity.isTrialPaused
            val isPopupShowing = activity.isPopupShowing
            // Trial limit reached: stop just before it and show the purchase prompt
            if (isTrialMode && !isTrialPaused && !isPopupShowing &&
                resumePositionMs > 0 && playerController.stateFlow.value == PlayerState.Paused &&
                position >= (resumePositionMs - 500).coerceAtLeast(0)
            ) {
                // The branch fires 500 ms before the limit (limit 30000 triggers from 29500);
                // setting isTrialPaused first keeps later emissions out of it, since the condition
                // needs the flag to be false.
                activity.isTrialPaused = true
                playerController.pause()
                // Seeks to one millisecond before the limit, clamped at 0.
                // For example, 30000 gives 29999.
                val seekPos = (resumePositionMs - 1).coerceAtLeast(0)
                playerController.seekTo(seekPos)
                // The bar and time text show the limit itself, not the seek target 1 ms earlier;
                // the return skips every other update for this emission.
                activity.binding.controlPanel.seekBar.progress = (resumePositionMs).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                activity.binding.controlPanel.tvCurrentTime.text = CommonUtils.formatDuration(resumePositionMs, "mm:ss")
                activity.showPurchaseDialog()
                return
            }
            // With a limit set, the shown position never passes it; e.g. limit 30000 and position
            // 31000 display 30000.
            val displayPos = if (isTrialMode && resumePositionMs > 0) position.coerceAtMost(resumePositionMs) else position
            // While isSeekBarTracking is true the bar is left alone, but the time text still
            // updates.
            if (!activity.isSeekBarTracking) {
                activity.binding.controlPanel.seekBar.progress = displayPos.toInt()
            }
            activity.binding.controlPanel.tvCurrentTime.text = CommonUtils.formatDuration(displayPos, "mm:ss")
            // Lyric handling runs only when lrcView.h() is true, and it gets the raw position, not
            // displayPos.
            if (activity.binding.lrcView.h()) {
                activity.binding.lrcView.k(app.ui3.LrcLineUpdate(0, position, activity.binding.lrcView))
                if (activity.binding.lrcView.h()) {
                    // Text of the lyric line shown at the current position
                    val newLrc = if (activity.binding.lrcView.h()) {
                        val idx = activity.binding.lrcView.f(position)
                        // The index from f is bounds-checked against a; out of range yields an
                        // empty string, which hides tvSingleLrc.
                        if (idx >= 0 && idx < activity.binding.lrcView.a.size) activity.binding.lrcView.a[idx].b else ""
                    } else {""}
                    if (newLrc.isNotEmpty()) {
                        activity.binding.tvSingleLrc.text = newLrc
                        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        val lyricsVisible = activity.binding.coverLayout.visibility == View.VISIBLE
                        activity.updateLrcToggle(landscape || lyricsVisible)
                    } else {
                        activity.binding.tvSingleLrc.visibility = View.GONE
                    }
                } else {
                    activity.binding.tvSingleLrc.visibility = View.GONE
                }
            }
            // Chapter progress is saved only when metadata carries a positive business id; a
            // missing value becomes 0 and skips saving.
            val businessId = activity.playerService.playbackStateLiveData.value?.mediaMetadata?.getBusinessId() ?: 0L
            if (businessId > 0) {
                val currentSong = activity.playerService.playbackStateLiveData.value
                val song = currentSong
                if (song != null) {
                    val musicId = song.parseIdFromMediaId()
                    val metadata = song.mediaMetadata
                    val total = metadata.getDuration()
                    if (total.takeIf { it > 0 } != null) {
                        // Percent is position over metadata duration; e.g. 45000 of 180000 gives
                        // 25.0.
                        val progressPercent = if (total > 0) (position * 100.0 / total) else 0.0
                        // Nothing is saved at position 0 or once the position reaches the
                        // duration.
                        if (position > 0 && progressPercent < 100.0) {
                            AppSettings.saveChapterProgress(businessId, musicId, position, progressPercent)
                        }
                    }
                }
            }
            lastProgress = position
        }
    }

    suspend fun run() {
        val progressUpdater = ProgressUpdater(activity, playerController)
        playerController.positionFlow.collectLatest { position ->
            progressUpdater.update(position)
        }
    }
}
