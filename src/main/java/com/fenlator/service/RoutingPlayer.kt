package com.fenlator.service

import j0.n_2

/**
 * Each command goes to the remote controller when it is not playing, and to the wrapped player
 * when it is.
 */
class RoutingPlayer(
    player: AudioFocusPlayer,
    private val remotePlayerProvider: () -> PlayerController
) : n_2(player) {

    override fun E() {
        val wrapper = remotePlayerProvider()
        if (!wrapper.isPlaying()) {
            wrapper.prepare()
        } else {
            super.E()
        }
    }

    override fun F0() {
        c0()
    }

    override fun V() {
        E()
    }

    /**
     * This delegates to i() or d(), so it gets the same routing.
     */
    override fun W(playWhenReady: Boolean) {
        if (playWhenReady) {
            i()
        } else {
            d()
        }
    }

    override fun X(index: Int) {
        val wrapper = remotePlayerProvider()
        val currentIndex = a.o0()
        // Only a change to a different, in-range index with a non-blank id is redirected. Anything
        // else goes to super.X.
        if (!wrapper.isPlaying() && index != currentIndex && index >= 0 && index < a.Q0()) {
            val mediaId = a.O0(index).a
            if (mediaId.isNotBlank()) {
                wrapper.setPlaybackSource(mediaId)
                return
            }
        }
        super.X(index)
    }

    override fun b() {
        val wrapper = remotePlayerProvider()
        if (!wrapper.isPlaying()) {
            wrapper.release()
        } else {
            super.b()
        }
    }

    override fun c0() {
        val wrapper = remotePlayerProvider()
        if (!wrapper.isPlaying()) {
            wrapper.next()
        } else {
            super.c0()
        }
    }

    override fun i() {
        // Nothing happens while a.i0() is true.
        if (a.i0()) return
        val wrapper = remotePlayerProvider()
        if (!wrapper.isPlaying()) {
            wrapper.pause()
        } else {
            super.i()
        }
    }

}
