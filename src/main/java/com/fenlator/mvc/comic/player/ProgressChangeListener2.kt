/*
 * Keeps a shared page index in step with a SeekBar and shows the page label that the fragment
 * builds for that index.
 */
package com.fenlator.mvc.comic.player

import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * SeekBar listener that clamps the progress into [0, maxProgress - 1],
 * stores it in [progressRef] and updates [valueLabel].
 */
class ProgressChangeListener2(
    private val progressRef: Ref.IntRef,
    private val maxProgress: Int,
    private val valueLabel: TextView,
    private val host: ComicPlayerFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // With maxProgress 10, a progress of 12 stores 9; maxProgress must be at least 1, because
        // coerceIn throws on an empty range.
        progressRef.element = progress.coerceIn(0, maxProgress - 1)
        valueLabel.text = host.getPageLabel(progressRef.element, maxProgress)
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
