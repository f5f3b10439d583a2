/*
 * Checks the drawer's timer entry against a playing episode. Playback is started in repeat-one
 * mode, and the drawer is opened on a fresh main activity. Picking the second dialog item sets a
 * timer whose remaining time shows as "14:" on the tile. Picking the first item clears the
 * controller's timer to zero and restores the tile's plain label.
 */
package com.fenlator.main

import androidx.appcompat.app.AlertDialog
import com.fenlator.AppStart
import com.fenlator.Taps
import com.fenlator.service.PlayMode
import com.fenlator.service.Playback
import com.fenlator.service.Playback.runUntil
import com.fenlator.widget.view.HornizeItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The drawer's timer sets the sleep timer on the playing episode and shows the time left; "off" clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SleepTimerDrawerTest {
    @Test
    fun theDrawersTimerCountsDownAndOffClearsIt() = AppStart.withServer { server ->
        Playback.start(server)
        // The episode repeats, so it still plays while the timer counts (the host plays faster than real time).
        val controller = Playback.play(mode = PlayMode.RepeatOne)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val timer = activity.findViewById<HornizeItemView>(R.id.action_timer)
        Taps.openDrawer(activity)
        // Tapping the tile opens a list dialog. The item is clicked through the list view with its
        // own child view, position and adapter id, as a real tap would pass.
        fun pick(index: Int) {
            Taps.tap(timer)
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        }
        pick(1)
        // The tile's text is polled until it shows a remaining time beginning with 14 minutes.
        // That means some time has passed since a timer of at most 15 minutes was set.
        runUntil { timer.tileTextView.text.contains("14:") }
        assertTrue(timer.tileTextView.text.toString(), timer.tileTextView.text.contains("14:"))
        // The controller's value is in milliseconds, so the bounds are 840000 to 900000.
        assertTrue(controller.sleepTimerState.value in 14 * 60_000L..15 * 60_000L)

        pick(0)
        runUntil { controller.sleepTimerState.value == 0L }
        assertEquals(0L, controller.sleepTimerState.value)
        // With the timer off, the tile shows the menu_item_4 label instead of a countdown.
        assertEquals(activity.getString(R.string.menu_item_4), timer.tileTextView.text.toString())
    }
}
