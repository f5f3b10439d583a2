/*
 * Action 0 switches the player mode with true. Any other value skips to the next track, unless
 * trial playback is paused, in which case the purchase dialog is shown instead.
 */
package com.fenlator.main.playing

import android.view.View

class NextTrackClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    switchPlayerMode(true)
                }

                else -> {
                    if (isTrialMode && isTrialPaused) {
                        danmakuView?.d()
                        showPurchaseDialog()
                        return
                    }
                    playerService.next()
                }
            }
        }
    }
}
