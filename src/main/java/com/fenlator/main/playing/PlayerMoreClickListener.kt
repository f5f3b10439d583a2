/*
 * Builds the player's secondary actions on the activity's playerService. The speed picker takes
 * its labels and its preselected row from SpeedOptions.options and the current playbackSpeedFlow
 * value, and it passes that same list to a ClickHandler, so the labels and the handler's options
 * share one order. The previous-track branch has the same trial-paused guard as the other player
 * listeners. Caching passes the current song, converted to song info, to DramaCacher in the
 * activity's lifecycle scope.
 */
package com.fenlator.main.playing

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.fenlator.customer.service.v3.ClickHandler
import com.fenlator.offline.DramaCacher
import com.fenlator.utils.toSongInfo
import app.common.CommonUtils
import config.LanguageManager
import speed.SpeedOptions

/**
 * action 0 shows the speed picker, 1 calls prev, and any other value starts caching the current
 * song.
 */
class PlayerMoreClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    val service = playerService
                    val options = SpeedOptions.options
                    // A labelResId of 0 means the option's own label text is used. Any other id is
                    // resolved as a string resource through the context returned by
                    // LanguageManager.wrap.
                    val labels = options.map { option ->
                        val labelResId = option.labelResId
                        if (labelResId == 0) {
                            option.label
                        } else {
                            LanguageManager.wrap(top.wangchenyan.common.CommonApp.a()).getString(labelResId)
                        }
                    }.toTypedArray()
                    // indexOfFirst compares speeds exactly. For example, with options at 0.5, 1.0
                    // and 1.5 and a current speed of 1.0, the row at index 1 is preselected.
                    val selectedIndex = options.indexOfFirst { option ->
                        option.speed == service.playbackSpeedFlow.value
                    }
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.playback_speed_title)
                    val listener =
                        ClickHandler(service, 1, options)
                    // Single-choice list of speeds, preselecting the current one
                    // With no match, the first entry is preselected.
                    builder.setSingleChoiceItems(labels, if (selectedIndex >= 0) selectedIndex else 0, listener)
                    builder.show()
                }

                1 -> {
                    if (isTrialMode && isTrialPaused) {
                        danmakuView?.d()
                        showPurchaseDialog()
                        return
                    }
                    playerService.prev()
                }

                else -> {
                    val song = playerService.playbackStateLiveData.value ?: return
                    DramaCacher.launchDramaCache(
                        this,
                        CommonUtils.getLifecycleScope(this),
                        song.toSongInfo()
                    )
                }
            }
        }
    }
}
