/*
 * Saves the switch state to AppSettings.mineLocalAutoClean on each change. Turning the switch on
 * also takes the fragment out of edit mode.
 */
package com.fenlator.mvc.mine.local

import android.widget.CompoundButton
import app.prefs.AppSettings

class OfflineSwitchListener(
    private val fragment: MineLocalFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppSettings.mineLocalAutoClean = isChecked
        if (isChecked) {
            fragment.setEditMode(false)
        }
    }
}
