package com.fenlator.main

import androidx.concurrent.futures.a_2

class OpenRankingAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the ranking path to a_2.m.
        a_2.m(activity, "/ranking")
    }
}
