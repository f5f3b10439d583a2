/*
 * Handles switch toggles for two screens, chosen by type. Type 0 publishes the new state from the
 * skin picker sheet, and any other type stores the offline cache Wi-Fi-only setting and refreshes
 * the cache fragment.
 */
package app.tasks

import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.converter.publishResult
import app.prefs.AppSettings
import com.fenlator.offline.OfflineCacheFragment

class CheckedChangeHandler(private val view: Fragment, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            SKIN_DYNAMIC_TOGGLE -> {
                val sheet = view as SkinPickerSheet
                sheet.publishResult(
                    bundleOf("dynamic_enabled" to isChecked),
                )
            }
            else -> {
                val fragment = view as OfflineCacheFragment
                // The setting is written before updateView, so a refresh that reads it sees the
                // new value.
                AppSettings.isOfflineCacheWifiOnly = isChecked
                fragment.updateView()
            }
        }
    }

    companion object {
        private const val SKIN_DYNAMIC_TOGGLE = 0
    }
}
