/*
 * Runs when a preload option is picked. It stores index + 1 as preloadCount, so option 0 gives 1.
 * It then passes the copied settings and every label to updateSettingsViews, using the shared
 * reference to the current settings.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class PreloadCountLambda(private val current: Ref.ObjectRef<ComicReaderSettings>, private val onChanged: (ComicReaderSettings) -> Unit, private val preloadLabel: TextView, private val fragment: ComicPlayerFragment, private val readingModeLabel: TextView, private val bookSpreadsLabel: TextView, private val orientationLabel: TextView) : Function1<Int,Unit> {
    override fun invoke(index: Int) {
        updateSettingsViews(
            current = current,
            onChanged = onChanged,
            preloadLabel = preloadLabel,
            fragment = fragment,
            readingModeLabel = readingModeLabel,
            bookSpreadsLabel = bookSpreadsLabel,
            orientationLabel = orientationLabel,
            next = current.element.copy(preloadCount = index + 1)
        )
    }
}
