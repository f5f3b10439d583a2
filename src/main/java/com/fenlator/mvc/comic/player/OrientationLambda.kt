/*
 * Runs when a book spreads option is picked. It copies the current settings with bookSpreadsMode
 * set to the enum entry at the picked index, then passes the copy and all four labels to
 * updateSettingsViews. The shared reference holds the settings being edited. An index outside the
 * enum throws.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class OrientationLambda(private val current: Ref.ObjectRef<ComicReaderSettings>, private val onChanged: (ComicReaderSettings) -> Unit, private val preloadLabel: TextView, private val fragment: ComicPlayerFragment, private val readingModeLabel: TextView, private val bookSpreadsLabel: TextView, private val orientationLabel: TextView) : Function1<Int,Unit> {
    override fun invoke(index: Int) {
        updateSettingsViews(
            current = current,
            onChanged = onChanged,
            preloadLabel = preloadLabel,
            fragment = fragment,
            readingModeLabel = readingModeLabel,
            bookSpreadsLabel = bookSpreadsLabel,
            orientationLabel = orientationLabel,
            next = current.element.copy(bookSpreadsMode = BookSpreadsMode.values()[index])
        )
    }
}
