/*
 * Turns a user's moves of the font-size seek bar into new reader settings. It hands those
 * settings, together with the shared settings cell, preview and label views, option lists and
 * color presets, to the fragment's applyReaderSettings.
 */
package com.fenlator.mvc.novel.player

import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class FontSizeSeekBarListener(
    private val settingsRef: Ref.ObjectRef<NovelReaderSettings>,
    private val fragment: NovelPlayerFragment,
    private val previewText: TextView,
    private val spacingText: TextView,
    private val lineHeightText: TextView,
    private val paddingOptions: ArrayList<*>,
    private val lineHeightOptions: ArrayList<*>,
    private val colorPresets: List<ReaderColorPresets.ColorPreset>
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code arrives with fromUser false, so setProgress calls never reapply
        // the settings.
        if (fromUser) {
            // The seek bar starts at font size 14.
            val settings = settingsRef.element.copy(
                fontSizeSp = progress + 14f
            )
            NovelPlayerFragment.applyReaderSettings(
                settingsRef,
                fragment,
                previewText,
                spacingText,
                lineHeightText,
                paddingOptions,
                lineHeightOptions,
                colorPresets,
                settings
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
