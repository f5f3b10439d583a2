/*
 * Handles three menu taps by action: 0 opens a sleep-timer dialog, 1 reloads lyrics for the
 * current song, and any other value opens the artwork skin picker. Each branch only opens UI or
 * hands work to the activity. Taps on timer items go to a MultiActionClickListener3 built with 1
 * and the activity.
 */
package com.fenlator.main.playing

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.fenlator.customer.service.v3.MultiActionClickListener3
import app.prefs.AppSettings
import app.tasks.SkinPickerSheet

class PlayerMenuClickListener(
    val activity: PlayingActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        with(activity) {
            when (action) {
                0 -> {
                    // The five labels run in the order off, 15, 30, 60, custom, and the dialog
                    // reports the tapped position. The listener therefore receives index 0 for off
                    // through 4 for custom, so reordering this array changes what each item
                    // selects.
                    val items = arrayOf(
                        activity.getString(R.string.timer_off),
                        activity.getString(R.string.timer_15),
                        activity.getString(R.string.timer_30),
                        activity.getString(R.string.timer_60),
                        activity.getString(R.string.timer_custom)
                    )
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.sleep_timer_title)
                    val listener3 = MultiActionClickListener3(
                        1,
                        activity
                    )
                    builder.setItems(items, listener3)
                    builder.show()
                }

                1 -> {
                    val song = playerService.playbackStateLiveData.value ?: return
                    activity.updateLrc(song)
                }

                else -> {
                    // The picker's arguments carry the current style's key under "selected" and
                    // the dynamic artwork setting under "dynamic_enabled", and they are set before
                    // show.
                    val artworkStyle = activity.artworkStyle
                    val dynamicEnabled = AppSettings.playerDynamicArtworkEnabled
                    val selected = artworkStyle
                    val sheet = SkinPickerSheet()
                    sheet.arguments = bundleOf(
                        Pair("selected", selected.key),
                        Pair("dynamic_enabled", dynamicEnabled)
                    )
                    sheet.show(
                        activity.supportFragmentManager,
                        "ArtworkSkinBottomSheet"
                    )
                }
            }
        }
    }
}
