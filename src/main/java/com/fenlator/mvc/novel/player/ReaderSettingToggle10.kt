/*
 * Maps a switch state to a copy of the latest shared settings with only nightMode changed.
 */
package com.fenlator.mvc.novel.player

import kotlin.jvm.internal.Ref

class ReaderSettingToggle10(
    private val current: Ref.ObjectRef<NovelReaderSettings>
) : (Boolean) -> NovelReaderSettings {
    override fun invoke(checked: Boolean): NovelReaderSettings {
        return current.element.copy(nightMode = checked)
    }
}
