package com.fenlator.main

import com.fenlator.utils.PageRouter

class OpenPlayingAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the playing path to PageRouter.open.
        PageRouter.open(activity, "/playing")
    }
}
