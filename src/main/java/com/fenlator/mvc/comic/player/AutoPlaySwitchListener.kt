/*
 * Handles the auto-next-chapter checkbox. It stores the new flag in the shared settings box and
 * reports the updated settings through onChanged. It then rewrites the speed label from the speed
 * held in that same box.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

class AutoPlaySwitchListener(
    private val current: Ref.ObjectRef<ComicReaderSettings>,
    private val onChanged: (ComicReaderSettings) -> Unit,
    private val autoSpeedLabel: TextView,
    private val fragment: ComicPlayerFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        current.element = current.element.copy(autoNextChapter = value)
        onChanged(current.element)
        autoSpeedLabel.text = fragment.getString(R.string.comic_settings_auto_speed_value, current.element.autoScrollSpeed)
    }
}
