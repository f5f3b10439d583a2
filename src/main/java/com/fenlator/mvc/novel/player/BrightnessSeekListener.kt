/*
 * Turns user drags on a seek bar into a new brightness and passes it, with the shared settings
 * reference and the reader's labels and rows, to NovelPlayerFragment.applyReaderSettings.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

class BrightnessSeekListener(
    private val readerState: Ref.ObjectRef<NovelReaderSettings>,
    private val viewModel: NovelPlayerFragment,
    private val firstLabel: TextView,
    private val secondLabel: TextView,
    private val thirdLabel: TextView,
    private val chapterRows: ArrayList<View>,
    private val pageRows: ArrayList<View>,
    private val chapterItems: List<ReaderColorPresets.ColorPreset>
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress set from code arrives with fromUser false and is skipped, so syncing the bar
        // does not reapply settings.
        if (!fromUser) return
        // Clamped to 1..255, so progress 0 becomes 1 and 300 becomes 255; all other fields are
        // copied from the current settings.
        val updated = readerState.element.copy(
            brightness = progress.coerceIn(1, 255)
        )
        NovelPlayerFragment.applyReaderSettings(
            readerState,
            viewModel,
            firstLabel,
            secondLabel,
            thirdLabel,
            chapterRows,
            pageRows,
            chapterItems,
            updated
        )
    }

    /**
     * Left empty because settings are applied on every change, not at touch start or end.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
