/*
 * Hands the MediaPlayer's completion back to the adapter, which stops audio and receives the idle
 * label.
 */
package com.fenlator.customer.service.v3

import android.media.MediaPlayer

class AudioPlayCompletionListener(
    private val player: MessageAdapter,
    private val idleText: String
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        player.stopAudio(idleText)
    }
}
