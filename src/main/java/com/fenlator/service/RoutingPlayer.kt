/*
 * Wraps the local player and sends transport commands to the PlayerController from
 * remotePlayerProvider while that controller is not released, falling back to the wrapped player
 * otherwise. The provider is called again on every command, so the routing follows whichever
 * controller it returns at that moment. seekToNext, seekToPrevious and setPlayWhenReady only call
 * other methods, so they share the routing of those methods.
 */
package com.fenlator.service

import androidx.media3.common.ForwardingPlayer

class RoutingPlayer(
    player: AudioFocusPlayer,
    private val remotePlayerProvider: () -> PlayerController
) : ForwardingPlayer(player) {

    override fun seekToPreviousMediaItem() {
        val wrapper = remotePlayerProvider()
        if (!wrapper.isReleased) {
            wrapper.prev()
        } else {
            super.seekToPreviousMediaItem()
        }
    }

    override fun seekToNext() {
        seekToNextMediaItem()
    }

    override fun seekToPrevious() {
        seekToPreviousMediaItem()
    }

    /**
     * This delegates to play() or pause(), so it gets the same routing.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            play()
        } else {
            pause()
        }
    }

    override fun seekToDefaultPosition(index: Int) {
        val wrapper = remotePlayerProvider()
        val currentIndex = wrappedPlayer.currentMediaItemIndex
        // Only a change to a different, in-range index with a non-blank id is redirected. Anything
        // else goes to super.seekToDefaultPosition.
        if (!wrapper.isReleased && index != currentIndex && index >= 0 && index < wrappedPlayer.mediaItemCount) {
            // The controller receives the mediaId of the local item at that index, not the index
            // itself.
            val mediaId = wrappedPlayer.getMediaItemAt(index).mediaId
            if (mediaId.isNotBlank()) {
                wrapper.play(mediaId)
                return
            }
        }
        super.seekToDefaultPosition(index)
    }

    /**
     * Preparing is routed as well, to prepareForPlayback while the controller is live.
     */
    override fun prepare() {
        val wrapper = remotePlayerProvider()
        if (!wrapper.isReleased) {
            wrapper.prepareForPlayback()
        } else {
            super.prepare()
        }
    }

    override fun seekToNextMediaItem() {
        val wrapper = remotePlayerProvider()
        if (!wrapper.isReleased) {
            wrapper.next()
        } else {
            super.seekToNextMediaItem()
        }
    }

    override fun play() {
        // Nothing happens while wrappedPlayer.isPlaying is true.
        if (wrappedPlayer.isPlaying) return
        val wrapper = remotePlayerProvider()
        if (!wrapper.isReleased) {
            wrapper.playPause()
        } else {
            super.play()
        }
    }

}
