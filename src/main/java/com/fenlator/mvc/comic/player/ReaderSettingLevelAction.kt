/*
 * Maps a brightness slider position to reader settings and passes them, with the holder and
 * labels, to the settings applier.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

private class ReaderSettingLevelAction(
    private val current: Ref.ObjectRef<ComicPlayerSettings>,
    private val onChanged: (ComicPlayerSettings) -> Unit,
    private val brightnessLabel: TextView,
    private val fragment: ComicPlayerFragment,
    private val eyeCareLabel: TextView
) : (Int) -> Unit {
    /**
     * Shift then clamp: level 0 gives 1, level 254 gives 255, level 300 stays 255 and level -5
     * becomes 1.
     */
    override fun invoke(level: Int) {
        // Slider positions are zero-based; brightness runs from 1 to 255.
        ComicPlayerSettingsApplier.bindSettingLabels(
            ref = current,
            onChanged = onChanged,
            brightnessLabel = brightnessLabel,
            fragment = fragment,
            eyeCareLabel = eyeCareLabel,
            next = current.element.copy(brightness = (level + 1).coerceIn(1, 255))
        )
    }
}
