/*
 * Turns user drags on a seek bar into a new line spacing multiplier and passes it, with the shared
 * settings reference and the reader views, to NovelPlayerFragment.applyReaderSettings.
 */
package com.fenlator.mvc.novel.player

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

class FontSizeSeekListener(
    private val readerState: Ref.ObjectRef<NovelReaderSettings>,
    private val viewModel: NovelPlayerFragment,
    private val firstLabel: TextView,
    private val secondLabel: TextView,
    private val thirdLabel: TextView,
    private val chapterRows: ArrayList<View>,
    private val pageRows: ArrayList<View>,
    private val chapterItems: List<ReaderColorPresets.ColorPreset>
) : SeekBar.OnSeekBarChangeListener {
    /** 进度每格 0.1，从 1.2 起 */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        // Progress set from code is skipped, so syncing the bar does not reapply settings.
        if (!fromUser) return
        // Integer math then one float division: progress 0 gives 120/100 = 1.2, and progress 5
        // gives 170/100 = 1.7.
        val updated = readerState.element.copy(
            lineSpacingMultiplier = (progress * 10 + 120) / 100f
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

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
