/*
 * Keeps a shared chapter index in step with the seek bar and shows the matching chapter title
 * while the bar moves.
 */
package com.fenlator.mvc.novel.player

import android.widget.SeekBar
import android.widget.TextView
import app.model4.DetailChapterItem
import kotlin.jvm.internal.Ref

internal class ChapterSeekBarListener(
    private val progressRef: Ref.IntRef,
    private val chapters: List<DetailChapterItem>,
    private val progressText: TextView,
    private val fragment: NovelPlayerFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The clamp keeps the index inside the list; for example, progress 12 with 10 chapters
        // gives index 9.
        progressRef.element = progress.coerceIn(0, chapters.lastIndex)
        progressText.text = fragment.formatChapterTitle(chapters, progressRef.element)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
