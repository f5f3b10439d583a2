/*
 * Maps a switch state to a copy of the latest shared settings with only keepScreenOn changed.
 */
package com.fenlator.mvc.novel.player

import kotlin.jvm.internal.Ref

class ReaderSettingToggle11(
    private val current: Ref.ObjectRef<NovelReaderSettings>
) : (Boolean) -> NovelReaderSettings {
    override fun invoke(checked: Boolean): NovelReaderSettings {
        return current.element.copy(keepScreenOn = checked)
    }
}
