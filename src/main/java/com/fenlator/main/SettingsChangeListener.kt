/*
 * One preference-change listener serves two settings, chosen by id: 0 handles night mode and any
 * other id handles the theme. Both set the given preference's summary to the entry matching the
 * new value. Night mode also applies the mode and toggles two other preferences.
 */
package com.fenlator.main

import androidx.preference.Preference
import com.fenlator.common.NightModeManager.NightMode
import java.io.Serializable

class SettingsChangeListener(
    val self: SettingsActivity.SettingsFragment,
    val preference: Preference,
    val id: Int
):
    Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
    when( id) {
        0-> {
            val value = newValue.toString()
            this.preference.summary = self.findArrayEntry(R.array.night_mode_options, R.array.night_mode_options_values, value)
            // Values other than "1" and "2" all map to FollowSystemMode, so an unknown value also
            // shows both preferences.
            val name = when (value) {
                "1" -> NightMode.LightMode.instance
                "2" -> NightMode.DarkMode.instance
                "3" -> NightMode.FollowSystemMode.instance
                else -> NightMode.FollowSystemMode.instance
            }

            self.darkModeService.setNightMode(name)
            // Both preferences are only shown for the "3" mode
            val visible = name == NightMode.FollowSystemMode.instance
            val pref = self.Setting_languagePref
            pref?.isVisible = visible
            val pref1 = self.Setting_themePref
            pref1?.isVisible = visible
        }
        else ->
        {
            this.preference.summary = self.findArrayEntry(R.array.theme_options, R.array.theme_options_values, newValue.toString())
        }
    }
        // Returning true lets the preference store the new value in every case.
        return true
}

}
