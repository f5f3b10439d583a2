/*
 * Forwards each observed song, including null, to PlayBarMini.updatePlayBar for the given mini
 * bar.
 */
package com.fenlator.widget

import media.Song

class MiniSongObserver(private val mini: PlayBarMini) : (Song?) -> Unit {
    override fun invoke(value: Song?) {
        PlayBarMini.updatePlayBar(mini, value)
    }
}
