/*
 * On click, builds and shows the offline cache settings dialog: a Wi-Fi-only checkbox, a label and
 * a seek bar for concurrent downloads, stacked vertically with padding converted from dp by the
 * fragment. The checkbox writes to AppSettings as soon as it is toggled, and seek bar changes go
 * to ProgressLabelListener together with the label.
 */
package com.fenlator.offline

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.fenlator.R
import app.prefs.AppSettings

class OfflineSettingsDialogListener(private val fragment: OfflineCacheFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        val context = fragment.requireContext()
        val tvLabel = TextView(context).apply {
            // The label starts from the limit stored when the dialog opens.
            text = fragment.getString(R.string.offline_cache_max_downloads, AppSettings.offlineCacheMaxConcurrentDownloads)
            textSize = 14f
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(fragment.dpToPx(24), fragment.dpToPx(8), fragment.dpToPx(24), 0)
        }
        val cbWifiOnly = CheckBox(context).apply {
            text = fragment.getString(R.string.offline_cache_wifi_only)
            textSize = 14f
            isChecked = AppSettings.isOfflineCacheWifiOnly
            setOnCheckedChangeListener { _, isChecked ->
                AppSettings.isOfflineCacheWifiOnly = isChecked
            }
        }
        content.addView(cbWifiOnly, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))
        val tvLabelParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        tvLabelParams.topMargin = fragment.dpToPx(8)
        content.addView(tvLabel, tvLabelParams)
        val seekBar = SeekBar(context).apply {
            // The seek bar runs from 0 to 2, one below the stored count, so its positions stand
            // for 1, 2 or 3 downloads. For example, a stored 2 starts at position 1.
            max = 2
            progress = AppSettings.offlineCacheMaxConcurrentDownloads - 1
            setOnSeekBarChangeListener(ProgressLabelListener(tvLabel, fragment))
        }
        content.addView(seekBar, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ))

        fragment.showStyledDialog(
            fragment.createDialogBuilder()
                .setTitle(R.string.offline_cache_settings_title)
                .setView(content)
                .setPositiveButton(R.string.close, null)
        )
    }
}
