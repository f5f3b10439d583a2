package com.fenlator.main

import androidx.concurrent.futures.a_2

class LocalMusicRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * Ignores any item and always uses the one fixed local music path.
     */
    override fun invoke() {
        a_2.m(activity, "/local_music")
    }
}
