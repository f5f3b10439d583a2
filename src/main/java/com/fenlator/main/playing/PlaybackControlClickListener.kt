/*
 * Handles three playback controls by action: 0 seeks back, 1 cycles the play mode and shows a
 * toast naming the new mode, and any other value starts a share poster for the current episode
 * after login. Mode cycling is refused while trial playback is paused. Sharing is refused while
 * isPendingAutoPlay is set, which is the flag that ShareEpisodeClickAction raises while a poster
 * is being made.
 */
package com.fenlator.main.playing

import android.view.View
import com.fenlator.service.PlayMode
import com.fenlator.utils.getBusinessId
import com.fenlator.utils.getBusinessType
import com.blankj.utilcode.util.ToastUtils

class PlaybackControlClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    seekBy(-15000)
                }

                1 -> {
                    if (isTrialMode && isTrialPaused) {
                        danmakuView?.d()
                        showPurchaseDialog()
                        return
                    }
                    // Example: from Shuffle the next mode is RepeatOne, and that mode is both
                    // named in the toast and passed to setPlayMode.
                    val next = when (playerService.playModeFlow.value) {
                        PlayMode.RepeatAll -> PlayMode.Shuffle
                        PlayMode.Shuffle -> PlayMode.RepeatOne
                        PlayMode.RepeatOne -> PlayMode.RepeatAll
                        // Sequential stays as it is; the others cycle RepeatAll, Shuffle, RepeatOne, RepeatAll.
                        PlayMode.Sequential -> PlayMode.Sequential
                    }
                    ToastUtils.showShort(next.titleRes, *emptyArray<Any>())
                    playerService.setPlayMode(next)
                }

                else -> {
                    val song = playerService.playbackStateLiveData.value ?: return
                    if (isPendingAutoPlay) {
                        return
                    }
                    // Sharing needs both a positive business id and a positive business type;
                    // otherwise a failure toast is shown. openLogin is given a
                    // ShareEpisodeClickAction as its onLogin callback.
                    val businessId = song.mediaMetadata.getBusinessId()
                    val businessType = song.mediaMetadata.getBusinessType()
                    if (businessId <= 0 || businessType <= 0) {
                        ToastUtils.showShort(R.string.share_poster_generation_failed)
                        return
                    }
                    userService.openLogin(
                        this,
                        onLogin = ShareEpisodeClickAction(
                            this@PlaybackControlClickListener.activity,
                            businessType,
                            businessId,
                            song
                        )
                    )
                }
            }
        }
    }
}
