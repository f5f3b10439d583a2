/*
 * Wraps a media3 player so that starting playback first asks for media audio focus, and stopping
 * or releasing gives it up. Each system focus change goes through decide, which maps it to a
 * decision, then through apply, which sets the volume, pauses, resumes or drops focus in that
 * order. The flags in focus must stay in step with these calls.
 */
package com.fenlator.service

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

/**
 * The service's player: it holds audio focus while it plays. A loss pauses it and gives focus up,
 * a short loss pauses it until focus comes back, a short loss that allows ducking lowers its
 * volume. [AudioFocusState] keeps the flags, [AudioFocusState.AudioFocusDecision] the actions.
 */
class AudioFocusPlayer(context: Context, player: Player) : ForwardingPlayer(player) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focus = AudioFocusState()
    /**
     * The volume set through restrictQualityData; ducking plays at a fifth of it, so 0.5 becomes
     * 0.1, and a restore goes back to it.
     */
    private var fullVolume = 1f

    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
        )
        .setOnAudioFocusChangeListener { apply(decide(it)) }
        .build()

    /** The volume the player plays at while nothing ducks it. */
    fun restrictQualityData(volume: Float) {
        fullVolume = volume
        wrappedPlayer.volume = volume
    }

    override fun play() {
        if (requestFocus()) super.play()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (!playWhenReady) focus.resumeOnFocusGain = false
        if (!playWhenReady || requestFocus()) super.setPlayWhenReady(playWhenReady)
    }

    override fun pause() {
        // Cleared so that a later focus gain does not restart what the user paused.
        focus.resumeOnFocusGain = false
        super.pause()
    }

    override fun stop() {
        abandonFocus()
        super.stop()
    }

    override fun release() {
        abandonFocus()
        super.release()
    }

    private fun requestFocus(): Boolean {
        // Asks only when focus is not held, so repeated play calls make one request.
        if (!focus.hasAudioFocus) {
            focus.hasAudioFocus = audioManager.requestAudioFocus(focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        return focus.hasAudioFocus
    }

    private fun abandonFocus() {
        if (focus.hasAudioFocus) audioManager.abandonAudioFocusRequest(focusRequest)
        focus.hasAudioFocus = false
        focus.resumeOnFocusGain = false
    }

    /**
     * A gain carries the resume flag as it stands now, so only a pause made by a short loss is
     * undone.
     */
    private fun decide(change: Int) = when (change) {
        AudioManager.AUDIOFOCUS_GAIN ->
            AudioFocusState.AudioFocusDecision(true, false, focus.resumeOnFocusGain, false, false, 0)
        AudioManager.AUDIOFOCUS_LOSS -> AudioFocusState.AudioFocusDecision(false, true, false, true, false, 0)
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> AudioFocusState.AudioFocusDecision(false, true, false, false, false, 0)
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> AudioFocusState.AudioFocusDecision(false, false, false, false, true, 0)
        else -> AudioFocusState.AudioFocusDecision()
    }

    private fun apply(decision: AudioFocusState.AudioFocusDecision) {
        if (decision.restoreVolume) wrappedPlayer.volume = fullVolume
        if (decision.duckVolume) wrappedPlayer.volume = fullVolume * 0.2f
        if (decision.pausePlayback) {
            // Only a short loss brings playback back by itself.
            val resume = !decision.abandonFocus && wrappedPlayer.playWhenReady
            // The wrapped pause skips this class's pause, so the flag set on the next line is not
            // cleared.
            super.pause()
            focus.resumeOnFocusGain = resume
        }
        if (decision.resumePlayback) {
            focus.resumeOnFocusGain = false
            // Calls the forwarding play directly and skips the focus request, since focus was just
            // regained.
            super.play()
        }
        if (decision.abandonFocus) abandonFocus()
        if (decision.restoreVolume) focus.hasAudioFocus = true
    }
}
