package com.fenlator.main

import androidx.concurrent.futures.a_2

class OpenPlayingAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the playing path to a_2.m.
        a_2.m(activity, "/playing")
    }
}
