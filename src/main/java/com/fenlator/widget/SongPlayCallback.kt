/*
 * Passes the song to PlayBar.onMediaLoaded when invoked with true; false is ignored.
 */
package com.fenlator.widget

import media.Song

class SongPlayCallback(private val playBar: PlayBar, private val song: Song) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            PlayBar.onMediaLoaded(playBar, song)
        }
    }
}
