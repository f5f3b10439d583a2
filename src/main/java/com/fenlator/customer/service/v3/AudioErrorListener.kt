/*
 * On any MediaPlayer error, stops the adapter's audio with the idle text; returning true marks the
 * error handled, so the completion listener does not also fire.
 */
package com.fenlator.customer.service.v3

import android.media.MediaPlayer

internal class AudioErrorListener(
    private val host: MessageAdapter,
    private val idleText: String,
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        host.stopAudio(idleText)
        return true
    }
}
