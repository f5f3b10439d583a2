/*
 * Wraps the settings callback as a function object that passes each new settings value on to
 * ComicPlayerFragment.updateSettingsRows.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

// Forwards changed settings to the settings dialog's row update
internal class SettingsUpdateFunction(
    private val owner: ComicPlayerFragment,
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val readingGroup: Ref.ObjectRef<TextView>,
    private val interactionGroup: Ref.ObjectRef<TextView>,
    private val displayGroup: Ref.ObjectRef<TextView>,
    private val autoOfflineGroup: Ref.ObjectRef<TextView>
) : (ComicReaderSettings) -> Unit {
    /**
     * The Refs are read at call time, so the rows updated are whatever the holders point to then,
     * not when this object was built.
     */
    override fun invoke(next: ComicReaderSettings) {
        ComicPlayerFragment.updateSettingsRows(
            current,
            owner,
            readingGroup,
            interactionGroup,
            displayGroup,
            autoOfflineGroup,
            next
        )
    }
}
