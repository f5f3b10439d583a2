/*
 * Serves one settings preference as both a change listener and a click listener. On a change it
 * looks up the new value with findArrayEntry and sets the preference's summary from the result.
 * The mode given at construction picks which pair of numbers goes with that lookup. On a click it
 * opens a 24-hour time picker seeded from a stored minute count.
 */
package com.fenlator.main

import android.app.TimePickerDialog
import androidx.preference.Preference
import com.fenlator.main.SettingsActivity.SettingsFragment
import app.prefs.AppSettings
import java.io.Serializable

class PreferenceChangeHandler(
    private val fragment: SettingsFragment,
    private val preference: Preference,
    private val mode: Int
) : Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (mode) {
            1 -> {
                // Mode 1 uses this pair; any other mode falls through to the pair below.
                val index = fragment.findArrayEntry(2130903055, 2130903056, newValue.toString())
                this.preference.setSummary(index)
            }
            else -> {
                val index = fragment.findArrayEntry(2130903047, 2130903048, newValue.toString())
                this.preference.setSummary(index)
            }
        }
        // Returning true accepts the new value, so the preference still saves it.
        return true
    }
    
    override fun onPreferenceClick(preference: Preference): Boolean {
        val callback = DarkModeAltSettingListener(fragment, this.preference)
        // The stored count is split into hours and minutes, so 615 opens the picker at 10:15. The
        // chosen time comes back through TimeSetListener to DarkModeAltSettingListener.
        val totalMinutes = AppSettings.instance.scheduledDarkModeEndMinutes2
        TimePickerDialog(
            fragment.requireContext(),
            TimeSetListener(callback),
            totalMinutes / 60,
            totalMinutes % 60,
            true
        ).show()
        return true
    }
}
