/*
 * Copies the shared settings with the new volume-key navigation flag and hands the copy to
 * SettingsGroupBuilder2.bindLayoutItem, the same path the tap-zone handler uses.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Invoked when the volume-key navigation switch is toggled. */
class ToggleSettingHandler(
    private val current: Ref.ObjectRef<ComicPlayerSettings>,
    private val onChanged: (ComicPlayerSettings) -> Unit,
    private val tapZoneLabel: TextView,
    private val fragment: ComicPlayerFragment,
    private val tapZonePreview: ReaderControlsView
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Copying from current.element keeps every other setting unchanged.
        val next = current.element.copy(volumeKeyNavigation = checked)
        SettingsGroupBuilder2.bindLayoutItem(current, onChanged, tapZoneLabel, fragment, tapZonePreview, next)
    }
}
