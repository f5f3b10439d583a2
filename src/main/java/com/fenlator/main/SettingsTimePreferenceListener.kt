/*
 * Drives the scheduled dark-mode start setting. A click opens a 24-hour TimePickerDialog seeded
 * from the stored start, and its result goes through TimeSetListener to a DarkModeSettingListener
 * bound to target. A value change rewrites target's summary.
 */
package com.fenlator.main

import android.app.TimePickerDialog
import androidx.preference.Preference
import prefs.AppPreferences
import app.prefs.AppSettings
import com.fenlator.main.DarkModeSettingListener
import java.io.Serializable

/**
 * 定时设置回调
 */
class SettingsTimePreferenceListener(
    val fragment: SettingsActivity.SettingsFragment,
    val target: Preference,
) : Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    /**
     * The new value is looked up in the paired arrays, and its entry becomes the summary of target.
     */
    override fun onPreferenceChange(preference: Preference, serializable: Any?): Boolean {
        // A null value becomes the string "null" through toString before the lookup.
        target.setSummary(fragment.findArrayEntry(2130903045, 2130903046, serializable.toString()))
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val minutes = AppSettings.scheduledDarkModeStartMinutes
        val callback = DarkModeSettingListener(fragment, target)
        // The stored minute count is split into hour and minute, e.g. 1290 gives hour 21 and
        // minute 30.
        TimePickerDialog(
            fragment.requireContext(),
            TimeSetListener(callback),
            minutes / 60,
            minutes % 60,
            true
        ).show()
        return true
    }
}
