/*
 * Builds a confirmation dialog for clearing one of two caches, picked by mode: mode 0 measures
 * StorageCleaner usage and any other mode measures MusicCacheUtils usage. The measured byte count
 * is formatted into the message and handed to the positive-button listener, so the amount
 * confirmed is the amount measured when the dialog opened. The negative button gets no listener,
 * and the click always returns true.
 */
package com.fenlator.main

import androidx.preference.Preference
import com.fenlator.service.MusicCacheUtils
import com.fenlator.storage.StorageCleaner
import com.fenlator.main.CoroutineClickListener
import com.fenlator.main.ClearCacheConfirmListener

/**
 * 缓存清理回调
 */
class SettingsCacheClickListener(
    val fragment: SettingsActivity.SettingsFragment,
    val mode: Int,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (mode) {
            0 -> {
                val context = fragment.requireContext()
                // Usage is read once per click, so growth while the dialog is open shows in
                // neither the displayed size nor bytes.
                val usage = StorageCleaner.usage(context)
                val builder = fragment.dialogBuilder().setTitle(2131953704)
                val bytes = usage.bytes
                val confirmBuilder = builder.setMessage(
                    fragment.getString(2131953705, SettingsActivity.SettingsFragment.formatSize(bytes))
                )
                    .setNegativeButton(2131951784, null)
                    .setPositiveButton(2131953704, CoroutineClickListener(fragment, bytes))
                fragment.showDialog(confirmBuilder)
            }
            else -> {
                // This mirrors mode 0 but uses MusicCacheUtils and its own title and message strings.
                val context = fragment.requireContext()
                val usage = MusicCacheUtils.usage(context)
                val builder = fragment.dialogBuilder().setTitle(2131953246)
                val bytes = usage.bytes
                val confirmBuilder = builder.setMessage(
                    fragment.getString(2131953247, SettingsActivity.SettingsFragment.formatSize(bytes))
                )
                    .setNegativeButton(2131951784, null)
                    .setPositiveButton(2131953246, ClearCacheConfirmListener(fragment, bytes))
                fragment.showDialog(confirmBuilder)
            }
        }
        return true
    }
}
