/*
 * Maps a selected index to a TapZone, copies the shared settings with it and hands the result to
 * SettingsGroupBuilder2.bindLayoutItem along with the label and preview.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

/** Invoked when a new tap-zone layout is selected by index. */
class TapZoneIndexHandler(
    private val current: Ref.ObjectRef<ComicPlayerSettings>,
    private val onChanged: (ComicPlayerSettings) -> Unit,
    private val tapZoneLabel: TextView,
    private val fragment: ComicPlayerFragment,
    private val tapZonePreview: ReaderControlsView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index must lie within TapZone.values(); any other value throws.
        val next = current.element.copy(tapZoneLayout = TapZone.values()[index])
        SettingsGroupBuilder2.bindLayoutItem(current, onChanged, tapZoneLabel, fragment, tapZonePreview, next)
    }
}
