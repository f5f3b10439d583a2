/*
 * Handles seek-bar moves by turning progress into a speed, storing it in the shared settings box,
 * reporting it through onChanged and relabeling.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class StepValueListener(
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit,
    private val autoSpeedLabel: TextView,
    private val fragment: ComicPlayerFragment,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Progress 0 gives speed 1 and progress 9 gives speed 10.
        val speed = value + 1
        current.element = current.element.copy(autoScrollSpeed = speed)
        onChanged(current.element)
        autoSpeedLabel.text = fragment.getString(R.string.comic_settings_auto_speed_value, speed)
    }
}
