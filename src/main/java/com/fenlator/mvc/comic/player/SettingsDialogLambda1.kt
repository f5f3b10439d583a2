/*
 * Opens the reading options dialog with a panel built by SettingsGroupBuilder3. The panel gets its
 * own settings ref and a callback that refreshes the settings rows through the shared refs.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class SettingsDialogLambda1(private val fragment: ComicPlayerFragment, private val current: Ref.ObjectRef<ComicReaderSettings>, private val readingGroup: Ref.ObjectRef<TextView>, private val interactionGroup: Ref.ObjectRef<TextView>, private val displayGroup: Ref.ObjectRef<TextView>, private val autoOfflineGroup: Ref.ObjectRef<TextView>): () -> Unit {
    override fun invoke() {
        val currentRef = Ref.ObjectRef<ComicReaderSettings>()
        // The new ref starts at the same settings object, but reassigning either ref afterwards
        // does not affect the other.
        currentRef.element = current.element
        // The lambda captures the original current ref, not currentRef, so row updates act on the
        // shared state.
        val updateLambda = { settings: ComicReaderSettings -> ComicPlayerFragment.updateSettingsRows(current, fragment, readingGroup, interactionGroup, displayGroup, autoOfflineGroup, settings) }
        fragment.showCustomDialog(R.string.exit_options_reading, fragment.createSettingsPanel(SettingsGroupBuilder3(fragment, currentRef, updateLambda)))
    }
}
