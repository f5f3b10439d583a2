/*
 * Click listener for one color preset button in the reader settings dialog. It copies the settings
 * held in the shared Ref and hands the result to NovelPlayerFragment.applyReaderSettings, together
 * with the dialog's header views and button lists.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class FontOptionClickListener(
    private val settingsRef: Ref.ObjectRef<NovelReaderSettings>,
    private val option: ReaderColorPresets.ColorPreset,
    private val index: Int,
    private val fragment: NovelPlayerFragment,
    private val labelView: TextView,
    private val valueView: TextView,
    private val percentView: TextView,
    private val list: ArrayList<View>,
    private val list1: ArrayList<View>,
    private val presets: List<ReaderColorPresets.ColorPreset>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The copy replaces background color, text color, night mode and colorPosition with this
        // preset and its index, and keeps every other field from settingsRef.element as it stands
        // when the click happens.
        NovelPlayerFragment.applyReaderSettings(
            settingsRef,
            fragment,
            labelView,
            valueView,
            percentView,
            list,
            list1,
            presets,
            settingsRef.element.copy(
                backgroundColor = option.backgroundColor,
                textColor = option.textColor,
                nightMode = option.nightMode,
                colorPosition = index,
            ),
        )
    }
}
