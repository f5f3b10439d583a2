/*
 * Hosts the app's settings screen: an activity that colors its system bars and embeds a preference
 * fragment that does all the work. The fragment inflates the preference XML, fills each entry's
 * summary from AppSettings and wires listeners that write user choices back and refresh the
 * summary. Storage figures are collected off the main thread by refreshStorageInfo, which runs on
 * every resume and after clear actions and keeps only the newest run in refreshJob. Dialogs go
 * through dialogBuilder and showStyled so every button gets the same text color, including the
 * list dialogs that onDisplayPreferenceDialog replaces. The lazy preference lookups are only
 * correct once onCreatePreferences has inflated the hierarchy.
 */
package com.fenlator.main

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.fenlator.common.NightModeManager
import com.fenlator.service.PlayerController
import com.fenlator.storage.AppStorageManager
import com.fenlator.service.MusicCacheUtils
import com.fenlator.storage.StorageCleaner
import com.fenlator.storage.TempFileStorage
import json.ResourcesHelper
import formatting.ByteFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lang.LocaleHelper
import prefs.PrefsDataStore
import app.prefs.AppSettings

/**
 * Activity whose only job is to place SettingsFragment in the container and match the status and
 * navigation bars to the card background.
 */
class SettingsActivity : HiltSettingsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // A fresh fragment is created on every onCreate, including after a configuration change;
        // replace rather than add keeps only one in the container.
        val settingsFragment = SettingsFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(R.id.settings_container, settingsFragment)
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of the transaction possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss()

        // Night mode is read from the current configuration by masking the UI mode bits, so it
        // reflects the theme actually applied, not a stored preference.
        val isNightMode = (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        val backgroundColor = ResourcesHelper.resolve(this, R.color.card_white)
        window.statusBarColor = backgroundColor
        window.navigationBarColor = backgroundColor

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Light bar appearance means dark icons, which are wanted on the light background in day
        // mode and turned off in night mode.
        windowInsetsController.isAppearanceLightStatusBars = !isNightMode
        windowInsetsController.isAppearanceLightNavigationBars = !isNightMode
    }

    class SettingsFragment : HiltPreferenceFragment() {

        /**
         * lateinit: reading either field before it is assigned throws
         * UninitializedPropertyAccessException; darkModeService is read whenever the theme
         * listener fires.
         */
        lateinit var storageService: PlayerController
        lateinit var darkModeService: NightModeManager

        /**
         * Handle of the latest storage refresh, kept so a new refresh or onDestroy can cancel the
         * previous one.
         */
        private var refreshJob: Job? = null

        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Each lookup is lazy and caches its first result, so these must not be read before
         * addPreferencesFromResource in onCreatePreferences, or a null would be cached for the
         * fragment's lifetime.
         */
        private val languagePref by lazy { findPreference<Preference>(getString(R.string.key_language)) }
        private val themePref by lazy { findPreference<Preference>(getString(R.string.key_theme)) }
        private val idleTimeoutPref by lazy { findPreference<Preference>(getString(R.string.key_idle_timeout)) }
        private val lockDelayPref by lazy { findPreference<Preference>(getString(R.string.key_lock_delay)) }

        private val fontSizePref by lazy { findPreference<Preference>(getString(R.string.key_font_size)) }
        private val feedbackPref by lazy { findPreference<Preference>(getString(R.string.key_feedback)) }
        private val accentColorPref by lazy { findPreference<Preference>(getString(R.string.key_accent_color)) }
        private val reminderPref by lazy { findPreference<Preference>(getString(R.string.key_reminder)) }
        private val notificationPref by lazy { findPreference<Preference>(getString(R.string.key_notifications)) }

        private val storageUsagePref by lazy { findPreference<Preference>(getString(R.string.key_storage_usage)) }
        private val storageDetailPref by lazy { findPreference<Preference>(getString(R.string.key_storage_detail)) }
        private val cachePref by lazy { findPreference<Preference>(getString(R.string.key_cache)) }
        private val downloadPref by lazy { findPreference<Preference>(getString(R.string.key_download)) }
        private val offlinePref by lazy { findPreference<Preference>(getString(R.string.key_offline)) }
        private val clearStoragePref by lazy { findPreference<Preference>(getString(R.string.key_clear_storage)) }

        companion object {

            /**
             * Negative byte counts are clamped to zero before formatting, so for example -512 is
             * formatted as 0.
             */
            fun formatSize(sizeBytes: Long): String {

                return ByteFormatter.format(sizeBytes.coerceAtLeast(0L))
            }

            /**
             * Splits a minutes-of-day count into two zero-padded fields; for 95 minutes, mode is
             * 95 / 60 = 1 and secs is 95 % 60 = 35, giving "01:35", and 1290 gives "21:30".
             */
            fun formatDuration(minutes: Int): String {

                val mode = minutes / 60
                val secs = minutes % 60

                return String.format(Locale.getDefault(), "%02d:%02d", mode, secs)
            }
        }

        /**
         * Collects storage usage in the background and writes the figures into the five storage
         * summaries; callable repeatedly from listeners, onResume and clear actions.
         */
        fun refreshStorageInfo() {

            // Cancelling the earlier job first means only the most recent collection can write
            // summaries, so a slow older run cannot overwrite newer figures.
            refreshJob?.cancel()

            // The job is tied to the view lifecycle, so it is cancelled automatically when the
            // view is destroyed and never touches preferences of a dead view.
            refreshJob = viewLifecycleOwner.lifecycleScope.launch {

                // Collection runs on the IO dispatcher; runCatching turns any exception into null,
                // which the next branch shows as an error instead of crashing the screen.
                val stats = withContext(Dispatchers.IO) {
                    runCatching {
                        AppStorageManager.collect(requireContext())
                    }.getOrNull()
                }

                // On failure the five figure entries show the unavailable text; clearStoragePref
                // keeps its summary because it does not show a figure.
                if (stats == null) {

                    val errorText = getString(R.string.storage_unavailable)

                    listOf(
                        storageUsagePref,
                        storageDetailPref,
                        cachePref,
                        downloadPref,
                        offlinePref
                    ).forEach {
                        it?.summary = errorText
                    }

                    return@launch
                }

                // The total comes from appManagedBytes, while both the internal breakdown size and
                // the offline size come from offlineDownloadBytes.
                val totalSize = formatSize(stats.appManagedBytes)
                val internalSize = formatSize(stats.offlineDownloadBytes)

                // The cache entry covers two stores, so its size is the sum of the playback and
                // image cache bytes, matching what clearCaches removes.
                val cacheSize = formatSize(stats.playbackCache.sizeBytes + stats.imageCache.sizeBytes)
                val downloadSize = formatSize(stats.temporaryFiles.sizeBytes)
                val offlineSize = formatSize(stats.offlineDownloadBytes)

                // The three task counts fill the first three arguments of the breakdown string,
                // with the formatted internal size as the fourth.
                val musicCount = stats.offlineTaskCountFor(1)
                val videoCount = stats.offlineTaskCountFor(2)
                val ebookCount = stats.offlineTaskCountFor(3)

                storageUsagePref?.summary = getString(R.string.storage_total_used, totalSize)

                storageDetailPref?.summary = getString(
                    R.string.storage_internal_breakdown,
                    musicCount,
                    videoCount,
                    ebookCount,
                    internalSize
                )

                cachePref?.summary = getString(R.string.storage_item_size, cacheSize)

                downloadPref?.summary = getString(R.string.storage_item_size, downloadSize)

                offlinePref?.summary = getString(R.string.storage_offline_used, offlineSize)

                clearStoragePref?.summary = getString(R.string.storage_summary_clean)
            }
        }

        // 显示对话框并统一按钮颜色
        private fun showStyled(builder: AlertDialog.Builder) {
            // Buttons exist only once the dialog is shown, so the color has to be applied after
            // show(); ?. skips any button type the dialog returns null for.
            val dialog = builder.show()
            val buttonColor = ResourcesHelper.resolve(requireContext(), R.color.dialog_button_text)
            listOf(
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_POSITIVE
            ).forEach {
                dialog.getButton(it)?.setTextColor(buttonColor)
            }
        }

        /** The styled dialog, the player and two entries under the names the settings listeners use. */
        internal fun showDialog(builder: AlertDialog.Builder) = showStyled(builder)

        val playerController: PlayerController get() = storageService

        internal val Setting_languagePref: Preference? get() = languagePref

        internal val Setting_themePref: Preference? get() = themePref

        /** Clears the playback and image caches (the cache entry shows both), then the figures refresh. */
        private fun clearCaches() {
            // Measuring both caches happens on IO before the cache objects are built, and the byte
            // counts are handed to them along with this fragment.
            viewLifecycleOwner.lifecycleScope.launch {
                val context = requireContext()
                val (playbackBytes, imageBytes) = withContext(Dispatchers.IO) {
                    MusicCacheUtils.usage(context).bytes to StorageCleaner.usage(context).bytes
                }
                ClearPlaybackCacheTask(this@SettingsFragment, playbackBytes).run()
                ClearImageCacheCoroutine(this@SettingsFragment, imageBytes)
            }
        }

        /** Deletes the temporary files, then the figures refresh. */
        private fun clearTemporaryFiles() {
            // Measures temporary files on IO, then passes the byte count and this fragment to
            // ClearTemporaryFilesTask.
            viewLifecycleOwner.lifecycleScope.launch {
                val context = requireContext()
                val bytes = withContext(Dispatchers.IO) { TempFileStorage.usage(context).bytes }
                ClearTemporaryFilesTask(this@SettingsFragment, bytes).run()
            }
        }

        internal fun dialogBuilder(): AlertDialog.Builder {
            // Every dialog on this screen uses the AlertDialogCustom style; showStyled then colors
            // its buttons.
            return AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

            // The shared preferences file must be named before inflation so that the inflated
            // preferences read and write that file.
            preferenceManager.sharedPreferencesName = PrefsDataStore.instance

            // Inflation happens before any lazy preference field is touched below, which is what
            // lets their lookups find the entries.
            addPreferencesFromResource(R.xml.settings_preferences)

            languagePref?.apply {

                // The summary is the display name of the language currently in use, computed once
                // when the screen is built.
                summary = LocaleHelper.displayName(LocaleHelper.currentLanguage(requireContext()), requireContext())

                setTitle(R.string.language)

                onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->

                    LocaleHelper.displayName(LocaleHelper.currentLanguage(requireContext()), requireContext())

                    // Returning false stops the preference framework from storing the new value,
                    // so the chosen language is never persisted by this listener.
                    false

                }
            }

            themePref?.apply {

                // The summary shows the human-readable entry matching the stored dark mode value;
                // see findArrayEntry for the fallback.
                summary = findArrayEntry(R.array.darkModeList, R.array.darkModeListValues, AppSettings.darkMode)

                setTitle(R.string.theme)

                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->

                        val value = newValue.toString()

                        // The value is saved to AppSettings before applyNightMode so the night
                        // mode manager sees the new choice.
                        AppSettings.darkMode = value

                        summary = findArrayEntry(
                            R.array.darkModeList,
                            R.array.darkModeListValues,
                            value
                        )

                        darkModeService.applyNightMode()

                        refreshStorageInfo()

                        // Returning true lets the framework store the value too and, in the custom
                        // list dialog, dismisses it.
                        true
                    }
            }

            idleTimeoutPref?.apply {

                setTitle(R.string.auto_start)

                // Stored as minutes since midnight and shown as HH:MM by formatDuration.
                summary = formatDuration(AppSettings.scheduledDarkModeStartMinutes)

                onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {

                        // The picker starts at the stored time: 1290 minutes opens at hour 1290 /
                        // 60 = 21, minute 1290 % 60 = 30, in 24-hour mode.
                        val current = AppSettings.scheduledDarkModeStartMinutes

                        TimePickerDialog(
                            requireContext(),
                            { _, hourOfDay, minute ->

                                val value = hourOfDay * 60 + minute

                                // The picked time is folded back to minutes since midnight, so
                                // 7:05 is stored as 7 * 60 + 5 = 425.
                                AppSettings.scheduledDarkModeStartMinutes = value

                                summary = formatDuration(value)
                            },
                            current / 60,
                            current % 60,
                            true
                        ).show()

                        // Returning true marks the click as handled so no further click processing
                        // happens.
                        true
                    }
            }

            lockDelayPref?.apply {

                setTitle(R.string.auto_end)

                // Same minutes-since-midnight scheme as the start time, stored in its own
                // AppSettings field.
                summary = formatDuration(AppSettings.scheduledDarkModeEndMinutes)

                onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {

                        val current = AppSettings.scheduledDarkModeEndMinutes

                        TimePickerDialog(
                            requireContext(),
                            { _, hourOfDay, minute ->

                                val value = hourOfDay * 60 + minute

                                AppSettings.scheduledDarkModeEndMinutes = value

                                summary = formatDuration(value)
                            },
                            current / 60,
                            current % 60,
                            true
                        ).show()

                        true
                    }
            }

            // 自动启动、自动结束仅在手动模式下显示
            val isManualMode = NightModeManager.getNightMode() ==
                    NightModeManager.NightMode.AutoMode.instance

            idleTimeoutPref?.let {
                // Both time entries are visible only when the current night mode equals
                // AutoMode.instance; isVisible is written only when it differs from the wanted
                // state.
                if (it.isVisible != isManualMode) {
                    it.isVisible = isManualMode
                }
            }

            lockDelayPref?.let {
                if (it.isVisible != isManualMode) {
                    it.isVisible = isManualMode
                }
            }

            fontSizePref?.apply {

                // This entry reads and writes AppSettings.playSoundQuality and labels it with the
                // fontSizeList arrays.
                summary = findArrayEntry(R.array.fontSizeList, R.array.fontSizeListValues, AppSettings.playSoundQuality)

                setTitle(R.string.font_size)

                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->

                        val value = newValue.toString()

                        // The summary is rebuilt from the new value so it updates without
                        // re-creating the screen.
                        AppSettings.playSoundQuality = value

                        summary = findArrayEntry(
                            R.array.fontSizeList,
                            R.array.fontSizeListValues,
                            value
                        )

                        true
                    }
            }

            feedbackPref?.apply {

                setTitle(R.string.feedback)

                onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {

                        // An informational dialog with a single OK button and no action.
                        showStyled(
                            dialogBuilder()

                                .setTitle(R.string.feedback)

                                .setMessage(R.string.feedback_message)

                                .setPositiveButton(R.string.dialogOk, null)
                        )

                        true
                    }
            }

            accentColorPref?.apply {

                // Uses the same fontSizeList arrays as the entry above but stores its value in
                // AppSettings.downloadSoundQuality.
                summary = findArrayEntry(R.array.fontSizeList, R.array.fontSizeListValues, AppSettings.downloadSoundQuality)

                setTitle(R.string.accent_color)

                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->

                        val value = newValue.toString()

                        AppSettings.downloadSoundQuality = value

                        summary = findArrayEntry(
                            R.array.fontSizeList,
                            R.array.fontSizeListValues,
                            value
                        )

                        true
                    }
            }

            reminderPref?.apply {

                // Stored in AppSettings.filterSize and labeled with the readingReminderList
                // arrays.
                summary = findArrayEntry(R.array.readingReminderList, R.array.readingReminderListValues, AppSettings.filterSize)

                setTitle(R.string.reminder)

                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->

                        val value = newValue.toString()

                        AppSettings.filterSize = value

                        summary = findArrayEntry(
                            R.array.readingReminderList,
                            R.array.readingReminderListValues,
                            value
                        )

                        true
                    }
            }

            notificationPref?.apply {

                // Stored in AppSettings.filterTime and labeled with the notificationInterval
                // arrays.
                summary = findArrayEntry(R.array.notificationInterval, R.array.notificationIntervalValues, AppSettings.filterTime)

                setTitle(R.string.notifications)

                onPreferenceChangeListener =
                    Preference.OnPreferenceChangeListener { _, newValue ->

                        val value = newValue.toString()

                        AppSettings.filterTime = value

                        summary = findArrayEntry(
                            R.array.notificationInterval,
                            R.array.notificationIntervalValues,
                            value
                        )

                        true
                    }
            }

            storageUsagePref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {

                    // Tapping the total usage entry recomputes all storage figures.
                    refreshStorageInfo()

                    true
                }

            // Shows the entry's current summary, which is the breakdown text from
            // refreshStorageInfo, or the loading or unavailable text if no figures were written
            // yet.
            storageDetailPref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener { pref ->

                    showStyled(
                        dialogBuilder()

                            .setTitle(R.string.storage_detail)

                            .setMessage(pref.summary)

                            .setPositiveButton(R.string.dialogOk, null)
                    )

                    true
                }

            // Clearing needs a confirm: the negative button does nothing, the positive one starts
            // clearCaches.
            cachePref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {

                    showStyled(
                        dialogBuilder()

                            .setTitle(R.string.clear_cache)

                            .setMessage(R.string.clear_cache_message)

                            .setNegativeButton(R.string.cancel, null)

                            .setPositiveButton(R.string.clear) { _, _ ->

                                if (isAdded) {

                                    // The dialog can outlive the fragment; clearCaches uses
                                    // requireContext and viewLifecycleOwner, which throw once the
                                    // fragment is detached, hence the isAdded check.
                                    clearCaches()

                                }
                            }
                    )

                    true
                }

            downloadPref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {

                    // Like the total usage entry, tapping the temporary files entry only
                    // recomputes the figures.
                    refreshStorageInfo()

                    true
                }

            offlinePref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {

                    showStyled(
                        dialogBuilder()

                            .setTitle(R.string.offline)

                            .setMessage(R.string.offline_message)

                            .setPositiveButton(R.string.dialogOk, null)
                    )

                    true
                }

            clearStoragePref?.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {

                    showStyled(
                        dialogBuilder()

                            .setTitle(R.string.clear_storage)

                            .setMessage(R.string.clear_storage_message)

                            .setNegativeButton(R.string.cancel, null)

                            .setPositiveButton(R.string.clear) { _, _ ->

                                if (isAdded) {

                                    // Same isAdded guard as the cache dialog, for the same reason.
                                    clearTemporaryFiles()

                                }
                            }
                    )

                    true
                }

            // Placeholders shown until the first refreshStorageInfo run, started from onResume,
            // writes real figures.
            val storageLoading = getString(R.string.storage_loading)

            listOf(
                storageUsagePref,
                storageDetailPref,
                cachePref,
                downloadPref,
                offlinePref
            ).forEach {
                it?.summary = storageLoading
            }

            // This entry's summary is static text, set here and rewritten on each successful
            // refresh.
            clearStoragePref?.summary = getString(R.string.storage_summary_clean)

            // For these entries one string resource serves as both the key and the title; entries
            // missing from the XML are skipped by ?..
            listOf(
                R.string.language,
                R.string.section_general,
                R.string.section_storage,
                R.string.section_playback,
                R.string.section_notifications
            ).forEach { resId ->
                findPreference<Preference>(getString(resId))
                    ?.setTitle(resId)
            }
        }

        @Suppress("RestrictedApi")
        override fun onDisplayPreferenceDialog(preference: Preference) {
            // List preferences get a styled single-choice dialog instead of the library one; other
            // preferences and malformed lists fall through to the default.
            if (preference is ListPreference) {
                val entries = preference.entries
                val entryValues = preference.entryValues
                // entries and entryValues must be non-null and the same length, because a tapped
                // index into entries is used directly to index entryValues.
                if (entries != null && entryValues != null && entries.size == entryValues.size) {
                    val currentValue = preference.value
                    // If the stored value is not among the values the index is -1, and the dialog
                    // opens with no item checked.
                    val selectedIndex = entryValues.indexOfFirst { it.toString() == currentValue }

                    val builder = dialogBuilder()
                        .setTitle(preference.dialogTitle ?: preference.title)
                        .setSingleChoiceItems(entries, selectedIndex) { dialog, which ->
                            val newValue = entryValues[which].toString()
                            // The change listener can veto: only when it returns true is the value
                            // stored and the dialog closed; on false the dialog stays open and the
                            // value unchanged.
                            if (preference.callChangeListener(newValue)) {
                                preference.setValue(newValue)
                                dialog.dismiss()
                            }
                        }
                        .setNegativeButton(R.string.dialogCancel, null)
                    showStyled(builder)
                    return
                }
            }
            // Reached for non-list preferences and for lists whose arrays fail the check above.
            super.onDisplayPreferenceDialog(preference)
        }

        /**
         * Maps a stored value to its label by position in two parallel string arrays; with values
         * ["0","1","2"] and entries ["Off","On","Auto"], "2" gives "Auto" and "9" gives index -1,
         * clamped to 0, so "Off".
         */
        internal fun findArrayEntry(
            entriesResId: Int,
            valuesResId: Int,
            currentValue: String
        ): String {
            // Both arrays are read from resources on every call, so summaries follow the current
            // locale's entries.
            val entries = resources.getStringArray(entriesResId)
            val values = resources.getStringArray(valuesResId)
            // 未找到对应值时使用第一项
            return entries.getOrElse(values.indexOf(currentValue).coerceAtLeast(0)) { currentValue }
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {

            // listView exists only after the superclass has created the view, so styling must
            // follow this call.
            super.onViewCreated(view, savedInstanceState)

            // 设置列表背景色
            listView.setBackgroundColor(
                ResourcesHelper.resolve(requireContext(), R.color.card_white)
            )

            // With clipToPadding off, rows scroll into the padding area instead of being cut at
            // its edge.
            listView.clipToPadding = false

            // 上下留出间距，使用 dp 转 px
            val topPx = (4 * resources.displayMetrics.density).toInt()
            // Dp to px by display density, truncated by toInt: at density 2.75, 4 dp becomes 11 px
            // and 20 dp becomes 55 px.
            val bottomPx = (20 * resources.displayMetrics.density).toInt()
            listView.setPadding(0, topPx, 0, bottomPx)
        }

        override fun onResume() {

            super.onResume()

            // Figures are recomputed every time the screen comes back, so changes made elsewhere
            // show up without user action.
            refreshStorageInfo()
        }

        override fun onDestroy() {

            super.onDestroy()

            // Drops any callbacks or messages still queued on the main-thread handler so none run
            // after the fragment is destroyed.
            mainHandler.removeCallbacksAndMessages(null)

            // Cancels a refresh still in flight, and refreshJob keeps pointing at the cancelled
            // job.
            refreshJob?.cancel()
        }
    }
}
