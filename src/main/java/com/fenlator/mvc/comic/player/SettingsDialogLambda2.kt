/*
 * Opens the interaction options dialog with a panel from SettingsGroupBuilder2. The panel edits
 * its own settings ref and reports changes through ReaderSettingsUpdateRef1, which refreshes the
 * shared rows.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class SettingsDialogLambda2(private val fragment: ComicPlayerFragment, private val current: Ref.ObjectRef<ComicReaderSettings>, private val readingGroup: Ref.ObjectRef<TextView>, private val interactionGroup: Ref.ObjectRef<TextView>, private val displayGroup: Ref.ObjectRef<TextView>, private val autoOfflineGroup: Ref.ObjectRef<TextView>): () -> Unit {
    override fun invoke() {
        val currentRef = Ref.ObjectRef<ComicReaderSettings>()
        // Both refs start at the same object, but reassigning one later leaves the other
        // unchanged.
        currentRef.element = current.element
        // The callback gets the original current ref, not currentRef, so updates land on the
        // shared state.
        val updateLambda = ReaderSettingsUpdateRef1(fragment, current, readingGroup, interactionGroup, displayGroup, autoOfflineGroup)
        fragment.showCustomDialog(R.string.exit_options_interaction, fragment.createSettingsPanel(SettingsGroupBuilder2(fragment, currentRef, updateLambda)))
    }
}
