/*
 * Turns a keep-screen-on switch change into new reader settings and passes them, with the holder
 * and labels, to the settings applier.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

private class KeepScreenOnToggleAction(
    private val current: Ref.ObjectRef<ComicPlayerSettings>,
    private val onChanged: (ComicPlayerSettings) -> Unit,
    private val brightnessLabel: TextView,
    private val fragment: ComicPlayerFragment,
    private val eyeCareLabel: TextView
) : (Boolean) -> Unit {
    /**
     * Only keepScreenOn changes; every other field comes from current.element as read at the
     * moment of the toggle.
     */
    override fun invoke(enabled: Boolean) {
        ComicPlayerSettingsApplier.bindSettingLabels(
            ref = current,
            onChanged = onChanged,
            brightnessLabel = brightnessLabel,
            fragment = fragment,
            eyeCareLabel = eyeCareLabel,
            next = current.element.copy(keepScreenOn = enabled)
        )
    }
}
