/*
 * Slider callback that copies the settings held in the shared Ref with a new eye care darkness. It
 * passes the copy, along with both labels and the fragment, to
 * ComicPlayerSettingsApplier.bindSettingLabels.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

// Updates the eye care darkness and re-applies the settings labels.
internal class EyeCareDarknessListener(
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit,
    private val brightnessLabel: TextView,
    private val fragment: ComicPlayerFragment,
    private val eyeCareLabel: TextView,
) : Function1<Int, Unit> {
    override fun invoke(progress: Int) {
        // Progress is clamped first, so 90 is stored as 72 and -5 as 0.
        ComicPlayerSettingsApplier.bindSettingLabels(
            current, onChanged, brightnessLabel, fragment, eyeCareLabel,
            current.element.copy(eyeCareDarkness = progress.coerceIn(0, 72)),
        )
    }
}
