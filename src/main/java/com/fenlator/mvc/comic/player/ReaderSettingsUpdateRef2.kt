/*
 * Works like ReaderSettingsUpdateRef1, passing each new settings value and the shared refs to
 * ComicPlayerFragment.updateSettingsRows. SettingsDialogLambda3 uses it as the change callback.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class ReaderSettingsUpdateRef2(private val fragment: ComicPlayerFragment, private val current: Ref.ObjectRef<ComicReaderSettings>, private val readingGroup: Ref.ObjectRef<TextView>, private val interactionGroup: Ref.ObjectRef<TextView>, private val displayGroup: Ref.ObjectRef<TextView>, private val autoOfflineGroup: Ref.ObjectRef<TextView>): (ComicReaderSettings) -> Unit {
    override fun invoke(it: ComicReaderSettings) {
        // The refs go in as boxes, so updateSettingsRows works with whatever they hold at call
        // time.
        ComicPlayerFragment.updateSettingsRows(current, fragment, readingGroup, interactionGroup, displayGroup, autoOfflineGroup, it)
    }
}
