/*
 * Click listener for one page mode button in the reader settings dialog. It applies a copy of the
 * shared settings with only pageMode changed.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class PresetClickListener(
    private val settingsRef: Ref.ObjectRef<NovelReaderSettings>,
    private val mode: PageMode,
    private val fragment: NovelPlayerFragment,
    private val labelView: TextView,
    private val valueView: TextView,
    private val percentView: TextView,
    private val list: ArrayList<View>,
    private val list1: ArrayList<View>,
    private val presets: List<ReaderColorPresets.ColorPreset>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The Ref, views and lists passed through are the same objects the color preset, seek bar
        // and check box listeners receive, so every control works on one shared editing state.
        NovelPlayerFragment.applyReaderSettings(
            settingsRef,
            fragment,
            labelView,
            valueView,
            percentView,
            list,
            list1,
            presets,
            settingsRef.element.copy(pageMode = mode),
        )
    }
}
