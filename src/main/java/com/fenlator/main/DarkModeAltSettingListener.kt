/*
 * Handles a minutes value chosen for the alternate dark-mode time. It pushes the new range to the
 * fragment's NightModeManager and shows the chosen value as the preference summary.
 */
package com.fenlator.main

import androidx.preference.Preference
import app.prefs.AppSettings
import com.fenlator.common.NightModeManager

class DarkModeAltSettingListener(
    val settingsFragment: SettingsActivity.SettingsFragment,
    val preference: Preference
) : Function1<Int, Unit> {

    override fun invoke(minutes: Int) {
        val darkModeService: NightModeManager = settingsFragment.darkModeService
        val maxOf = AppSettings.instance.getScheduledDarkModeStartMinutes2()
        val minOf = minutes
        // The stored value from getScheduledDarkModeStartMinutes2 goes first and the newly chosen
        // minutes second. This is the reverse of DarkModeSettingListener.
        darkModeService.setAutoTimeRange(maxOf, minOf)
        val darkModeSummary: Preference = preference
        val formatDuration = SettingsActivity.SettingsFragment.formatDuration(minutes)
        darkModeSummary.setSummary(formatDuration)
    }
}
