/*
 * Handles a minutes value chosen for the dark-mode time. It pushes the new range to the fragment's
 * NightModeManager and shows the chosen value as the preference summary.
 */
package com.fenlator.main

import androidx.preference.Preference
import app.prefs.AppSettings
import com.fenlator.common.NightModeManager

class DarkModeSettingListener(
    val settingsFragment: SettingsActivity.SettingsFragment,
    val preference: Preference
) : Function1<Int, Unit> {

    override fun invoke(minutes: Int) {
        val darkModeService: NightModeManager = settingsFragment.darkModeService
        val maxOf = minutes
        val minOf = AppSettings.instance.getScheduledDarkModeEndMinutes2()
        // The newly chosen minutes go first and the stored value from
        // getScheduledDarkModeEndMinutes2 second. This is the reverse of
        // DarkModeAltSettingListener.
        darkModeService.setAutoTimeRange(maxOf, minOf)
        val darkModeSummary: Preference = preference
        val formatDuration = SettingsActivity.SettingsFragment.formatDuration(minutes)
        darkModeSummary.setSummary(formatDuration)
    }
}
