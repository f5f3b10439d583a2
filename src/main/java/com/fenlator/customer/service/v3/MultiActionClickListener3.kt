/*
 * Handles dialog clicks for three screens, chosen by variant: a microphone permission request, a
 * sleep timer menu on the playing screen, and an offline chapter download from the comic player.
 * The target is cast to the screen type the variant expects, so a mismatch throws at click time.
 * The sleep timer branch shifts the clicked index and maps it to a fixed timer, the end of the
 * current track, or cancellation, then reports the result in a toast.
 */
package com.fenlator.customer.service.v3

import android.content.DialogInterface
import com.fenlator.R
import com.fenlator.main.playing.PlayingActivity
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.service.PlayerManager
import com.fenlator.utils.getDuration
import com.blankj.utilcode.util.ToastUtils

internal class MultiActionClickListener3(
    private val variant: Int,
    private val target: Any?,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        when (variant) {
            0 -> {
                val fragment = target as CustomerServiceConversationFragment
                fragment.launchMicrophonePermission()
            }
            1 -> {
                val activity = target as PlayingActivity
                // The list starts with "off" (PlayerMenuClickListener): 15, 30, 60 and the end of the track follow it.
                val which = which - 1
                val engine = PlayerManager.playbackEngine
                // Without a playback engine nothing is scheduled or cancelled; only a toast
                // appears.
                if (engine == null) {
                    ToastUtils.showShort(R.string.media_player_unavailable)
                } else if (which != 0 && which != 1 && which != 2) {
                    // Past the 0 to 2 check, index 3 sets the end-of-track timer; anything else,
                    // including the shifted off row at -1, cancels it.
                    if (which != 3) {
                        engine.cancelSleepTimer()
                        ToastUtils.showShort(R.string.sleep_timer_disabled)
                    } else {
                        val controller = activity.playerController
                        // Uses the flow duration when positive, else the metadata duration as is,
                        // else 300_000 ms.
                        val trackDurationMs =
                            controller.durationFlow.value
                                .takeIf { it > 0L }
                                ?: controller
                                    .mediaMetaDataL
                                    .value
                                    ?.mediaMetadata
                                    ?.getDuration()
                                ?: 300_000L
                        val currentPositionMs =
                            controller.positionFlow
                                .value
                        // Remaining time, floored at one second: duration 200_000 and position
                        // 199_500 give 500, scheduled as 1_000.
                        engine.scheduleSleepTimer(
                            (trackDurationMs - currentPositionMs)
                                .coerceAtLeast(1_000L),
                            true,
                            true,
                        )
                        ToastUtils.showShort(R.string.sleep_timer_end_of_track_set)
                    }
                } else {
                    // Index 1 picks 30 minutes, set as 1_800_000 ms.
                    val minutes = intArrayOf(15, 30, 60)[which]
                    engine.setSleepTimer(minutes * 60_000L)
                    ToastUtils.showShort(
                        activity.getString(
                            R.string.sleep_timer_minutes,
                            minutes.toString(),
                        ),
                    )
                }
            }
            else -> {
                val fragment = target as ComicPlayerFragment
                dialog.dismiss()
                fragment.downloadOfflineChapter(null)
            }
        }
    }
}
