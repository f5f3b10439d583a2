/*
 * Handles a Boolean toggle: it writes a copy of the shared settings with autoScrollEnabled
 * replaced, hands that copy to the change callback, then redraws the speed label from it.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class AutoSpeedLabelUpdater(
    private val current: Ref.ObjectRef<ComicPlayerSettings>,
    private val onChanged: (ComicPlayerSettings) -> Unit,
    private val autoSpeedLabel: TextView,
    private val fragment: ComicPlayerFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        val value = current.element.copy(autoScrollEnabled = it)
        // The copy goes back into the shared Ref so that later toggles build on it, not on a stale
        // value.
        current.element = value
        onChanged(value)
        // 更新自动滚动速度显示文本
        autoSpeedLabel.text = fragment.getString(R.string.auto_speed_label, value.autoScrollSpeed)
    }
}
