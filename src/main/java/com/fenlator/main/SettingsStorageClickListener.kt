/*
 * Handles two settings clicks, picked by mode: mode 0 opens the system details screen for this
 * package, and any other mode asks for confirmation before clearing temporary files. The dialog
 * shows TempFileStorage usage, and the deletion itself happens only in
 * ClearDownloadsConfirmListener. Each click returns true.
 */
package com.fenlator.main

import android.content.Intent
import android.net.Uri
import androidx.preference.Preference
import com.fenlator.storage.TempFileStorage
import com.fenlator.main.ClearDownloadsConfirmListener

/**
 * 应用设置与存储清理回调
 */
class SettingsStorageClickListener(
    val fragment: SettingsActivity.SettingsFragment,
    val mode: Int,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (mode) {
            0 -> {
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse("package:" + fragment.requireContext().packageName)
                )
                // runCatching catches any Throwable from the launch, not only a missing activity,
                // so every failure leads to the fallback below.
                val result = runCatching { fragment.startActivity(intent) }
                // 打开应用详情失败时退回应用管理页
                if (result.exceptionOrNull() != null) {
                    fragment.startActivity(Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"))
                }
            }
            else -> {
                val context = fragment.requireContext()
                // Usage is measured once. The same byte count appears in the message and goes to
                // ClearDownloadsConfirmListener.
                val usage = TempFileStorage.usage(context)
                val builder = fragment.dialogBuilder().setTitle(2131952616)
                val bytes = usage.bytes
                val confirmBuilder = builder.setMessage(
                    fragment.getString(2131952617, SettingsActivity.SettingsFragment.formatSize(bytes))
                )
                    .setNegativeButton(2131951784, null)
                    .setPositiveButton(2131952616, ClearDownloadsConfirmListener(fragment, bytes))
                fragment.showDialog(confirmBuilder)
            }
        }
        return true
    }
}
