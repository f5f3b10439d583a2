package com.fenlator.main

import android.app.AlertDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import app.prefs.AppSettings
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.fenlator.AppStart.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 69: the settings screen's clear entry deletes the temporary files; its theme entry stores the mode, and night mode follows it (job 76). */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun clearDeletesTemporaryFilesAndTheDarkThemeTurnsNightModeOn() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsActivity.SettingsFragment
        fun entry(key: Int) = fragment.findPreference<Preference>(fragment.getString(key))!!

        val temporary = File(activity.cacheDir, "upload.tmp").apply { writeBytes(ByteArray(32)) }
        val clear = entry(R.string.key_clear_storage)
        clear.onPreferenceClickListener!!.onPreferenceClick(clear)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !temporary.exists() }
        assertFalse(temporary.exists())

        try {
            assertTrue(entry(R.string.key_theme).callChangeListener("2"))
            assertEquals("2", AppSettings.darkMode)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
