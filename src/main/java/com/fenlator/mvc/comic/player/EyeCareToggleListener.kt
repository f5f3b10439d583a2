/*
 * Switch callback that copies the settings held in the shared Ref with eyeCareEnabled set to the
 * switch state, leaving every other field as it was. It passes the copy to
 * ComicPlayerSettingsApplier.bindSettingLabels with the same labels and fragment.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

// Switches eye care on or off and re-applies the settings labels.
internal class EyeCareToggleListener(
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit,
    private val brightnessLabel: TextView,
    private val fragment: ComicPlayerFragment,
    private val eyeCareLabel: TextView,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        ComicPlayerSettingsApplier.bindSettingLabels(
            current, onChanged, brightnessLabel, fragment, eyeCareLabel,
            current.element.copy(eyeCareEnabled = checked),
        )
    }
}
