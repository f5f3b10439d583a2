package com.fenlator.main

import androidx.concurrent.futures.a_2

class GuessRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * Ignores any item and always uses the one fixed guess path.
     */
    override fun invoke() {
        a_2.m(activity, "/media/guess")
    }
}
