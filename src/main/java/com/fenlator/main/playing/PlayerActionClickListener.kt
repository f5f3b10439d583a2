/*
 * Handles three player controls by action: 0 seeks forward by 15000, 1 toggles play and pause
 * unless trial playback is paused, and any other value flips the stored danmaku setting and brings
 * the danmaku view in line with it. The setting is written first and then read back for the button
 * state, the view changes and the toast, so all three agree.
 */
package com.fenlator.main.playing

import android.view.View
import com.fenlator.service.PlayerState
import com.blankj.utilcode.util.ToastUtils
import app.prefs.AppSettings

class PlayerActionClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    seekBy(15000)
                }

                1 -> {
                    if (isTrialMode && isTrialPaused) {
                        danmakuView?.d()
                        showPurchaseDialog()
                        return
                    }
                    playerService.playPause()
                }

                else -> {
                    val enabled = !AppSettings.playerDanmakuEnabled
                    AppSettings.playerDanmakuEnabled = enabled
                    binding.controlBar.danmakuButton.isSelected = AppSettings.playerDanmakuEnabled
                    // The enabling branch runs only when the setting is now on and the activity is
                    // in cover mode; every other case takes the else branch, which sets g to false
                    // and calls b() on c. l is checked and set before messages 8 and 9 are removed
                    // and 8 is sent, so a later pass while l is still true sends nothing.
                    if (AppSettings.playerDanmakuEnabled && isCoverMode) {
                        danmakuView?.let {
                            it.g = true
                            it.m = false
                            val handler = it.c
                            if (handler != null && !handler.l) {
                                handler.l = true
                                handler.removeMessages(8)
                                handler.removeMessages(9)
                                handler.obtainMessage(8, null).sendToTarget()
                            }
                        }
                        if ((playerService.stateFlow.value) == PlayerState.Paused) {
                            danmakuView?.f()
                        }
                    } else {
                        danmakuView?.let {
                            it.g = false
                            it.c?.b()
                        }
                    }
                    ToastUtils.showShort(if (AppSettings.playerDanmakuEnabled) R.string.player_toast_danmaku_enabled else R.string.player_toast_danmaku_disabled)
                }
            }
        }
    }
}
