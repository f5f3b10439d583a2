/*
 * Connects a settings check box to NovelPlayerFragment.applyReaderSettings. Each change of the
 * checked state builds new settings with presetsFunction and applies them again, along with the
 * labels, button lists and presets given at construction. The three TextViews fill the font-size,
 * line-spacing and brightness label slots in that order, whatever their field names say.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class PresetCheckListener(
    private val presetsFunction: (Boolean) -> NovelReaderSettings,
    private val presetsRef: Ref.ObjectRef<NovelReaderSettings>,
    private val owner: NovelPlayerFragment,
    private val normalText: TextView,
    private val boldText: TextView,
    private val activeText: TextView,
    private val items: ArrayList<View>,
    private val dataList: ArrayList<View>,
    private val presets: List<ReaderColorPresets.ColorPreset>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(b: CompoundButton, isChecked: Boolean) {
        NovelPlayerFragment.applyReaderSettings(
            presetsRef,
            owner,
            normalText,
            boldText,
            activeText,
            items,
            dataList,
            presets,
            presetsFunction(isChecked)
        )
    }
}
