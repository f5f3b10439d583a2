/*
 * Once the MediaPlayer is prepared, enables the button, shows a pause label and starts playback.
 */
package com.fenlator.customer.service.v3

import android.media.MediaPlayer
import android.widget.Button

class AudioPlayPreparedListener(
    private val button: Button,
    private val idleText: String
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        button.isEnabled = true
        // The pause glyph is shown while audio plays.
        button.text = "❚❚  $idleText"
        player.start()
    }
}
