/*
 * Sends both clock broadcasts to the app's own package and idles the main looper so the receiver
 * handles them. It then reads AppCompatDelegate's default night mode. The window edges are set
 * relative to the current minute of the day, so the test holds at any hour. The @After hook
 * restores follow-system for later tests.
 */
package com.fenlator.common

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.prefs.AppSettings
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** In the scheduled mode the app's time receiver (FmApp) turns night mode on inside the window and off outside it. */
@RunWith(RobolectricTestRunner::class)
class NightModeClockTest {
    @After
    fun reset() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun aClockChangeAppliesTheScheduledWindow() {
        val app = RuntimeEnvironment.getApplication()
        // Minutes since midnight, from 0 to 1439.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        fun clockChanged(action: String): Int {
            app.sendBroadcast(Intent(action).setPackage(app.packageName))
            shadowOf(Looper.getMainLooper()).idle()
            return AppCompatDelegate.getDefaultNightMode()
        }
        AppSettings.darkMode = NightModeManager.NightMode.AutoMode.instance.key
        // The window starts an hour ago (1380 mod 1440) and ends an hour ahead, so now is inside
        // it. For example, at 00:30 (now = 30) the start is 1410 (23:30) and the end is 90
        // (01:30), which crosses midnight.
        AppSettings.scheduledDarkModeStartMinutes = (now + 1380) % 1440
        AppSettings.scheduledDarkModeEndMinutes = (now + 60) % 1440
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, clockChanged(Intent.ACTION_TIME_CHANGED))

        // With the edges swapped, the window runs from an hour ahead to an hour ago, so now is
        // outside it.
        AppSettings.scheduledDarkModeStartMinutes = (now + 60) % 1440
        AppSettings.scheduledDarkModeEndMinutes = (now + 1380) % 1440
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, clockChanged(Intent.ACTION_TIMEZONE_CHANGED))
    }
}
