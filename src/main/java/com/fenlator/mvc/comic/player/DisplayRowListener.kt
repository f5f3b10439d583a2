package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * The settings dialog's fourth row (auto scroll and offline): opens its panel on a copy of the
 * settings; changes reach the rows through SettingsUpdateFunction with the shared ref.
 */
class DisplayRowListener(private val fragment: ComicPlayerFragment, private val current: Ref.ObjectRef<ComicReaderSettings>, private val readingGroup: Ref.ObjectRef<TextView>, private val interactionGroup: Ref.ObjectRef<TextView>, private val displayGroup: Ref.ObjectRef<TextView>, private val autoOfflineGroup: Ref.ObjectRef<TextView>): () -> Unit {
    override fun invoke() {
        val currentRef = Ref.ObjectRef<ComicReaderSettings>()
        currentRef.element = current.element
        val updateLambda = SettingsUpdateFunction(fragment, current, readingGroup, interactionGroup, displayGroup, autoOfflineGroup)
        fragment.showCustomDialog(R.string.filter_display, fragment.createSettingsPanel(SettingsViewBuilder(fragment, currentRef, updateLambda)))
    }
}
