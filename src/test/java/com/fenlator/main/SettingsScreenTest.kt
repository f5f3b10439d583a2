/*
 * Drives the settings fragment's preferences by clicking them and confirming their dialogs, then
 * checks the effects on disk and in AppSettings. The first test fills an image cache folder, waits
 * for the cache size to be reported, and clears it. It then picks list options and reopens the
 * screen to see them restored. The second test deletes a temporary file through the clear entry.
 * It also sets the theme to dark and restores the global night mode afterwards.
 */
package com.fenlator.main

import android.app.AlertDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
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

/** The settings screen's clear entries empty the caches and temporary files; its theme entry stores the mode, and night mode follows it; the play and download options persist. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Each call builds a fresh activity, so a second call shows values read back from storage
     * rather than the previous fragment's state.
     */
    private fun open(): SettingsActivity.SettingsFragment {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsActivity.SettingsFragment
    }

    @Test
    fun theCacheEntryShowsItsSizeAndThePlayAndDownloadOptionsPersist() {
        var fragment = open()
        // The file is 4096 bytes, so the cache entry's summary should report exactly that size.
        val images = java.io.File(fragment.requireContext().cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        java.io.File(images, "cover.0").writeBytes(ByteArray(4096))
        fun entry(key: Int) = fragment.findPreference<Preference>(fragment.getString(key))!!
        // The size summary appears only after this entry is clicked and the computation finishes,
        // hence the wait below.
        entry(R.string.key_storage_usage).performClick()
        // The expected text comes from the fragment's own formatSize, so the test does not depend
        // on how 4096 bytes are rounded or labelled.
        val size = fragment.getString(R.string.storage_item_size, SettingsActivity.SettingsFragment.formatSize(4096))
        idleUntil { entry(R.string.key_cache).summary == size }
        assertEquals(size, entry(R.string.key_cache).summary)
        entry(R.string.key_cache).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Clearing runs off the click, so the test waits until the folder is empty or missing;
        // listFiles may return null once it is gone.
        idleUntil { images.listFiles().isNullOrEmpty() }
        assertTrue(images.listFiles().isNullOrEmpty())

        // Play quality, then download quality: each chosen in its list.
        for (key in listOf(R.string.key_font_size, R.string.key_accent_color)) {
            // Each click opens a single-choice dialog. Position 2, the third item, is clicked in
            // its list view, and afterwards both quality settings read "high".
            entry(key).performClick()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            list.performItemClick(list, 2, 2)
        }
        assertEquals("high", AppSettings.playSoundQuality)
        assertEquals("high", AppSettings.downloadSoundQuality)
        // Opened again, the screen shows the stored choices.
        fragment = open()
        assertEquals("High", (entry(R.string.key_font_size) as ListPreference).summary)
        assertEquals("High", entry(R.string.key_accent_color).summary)
    }

    @Test
    fun clearDeletesTemporaryFilesAndTheDarkThemeTurnsNightModeOn() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as SettingsActivity.SettingsFragment
        fun entry(key: Int) = fragment.findPreference<Preference>(fragment.getString(key))!!

        // A 32-byte file is placed directly in cacheDir to stand for a temporary file the clear
        // entry should remove.
        val temporary = File(activity.cacheDir, "upload.tmp").apply { writeBytes(ByteArray(32)) }
        val clear = entry(R.string.key_clear_storage)
        // The click listener is called directly, bypassing the preference's own click handling, to
        // open the confirmation dialog.
        clear.onPreferenceClickListener!!.onPreferenceClick(clear)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !temporary.exists() }
        assertFalse(temporary.exists())

        try {
            // callChangeListener returns true only if the listener accepts "2"; the stored dark
            // mode and the global night mode are then checked.
            assertTrue(entry(R.string.key_theme).callChangeListener("2"))
            assertEquals("2", AppSettings.darkMode)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
