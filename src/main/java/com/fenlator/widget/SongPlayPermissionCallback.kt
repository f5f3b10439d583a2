/*
 * Logs through checkTagDebug on each call, then loads the song via PlayBar.onMediaLoaded only for
 * true; false does nothing more.
 */
package com.fenlator.widget

import com.fenlator.ext.checkTagDebug
import media.Song

class SongPlayPermissionCallback(private val playBar: PlayBar, private val song: Song) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkTagDebug(playBar.logTag)
        if (value) {
            PlayBar.onMediaLoaded(playBar, song)
        }
    }
}
