package com.fenlator.main

import androidx.concurrent.futures.a_2

class OpenSettingsAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the settings path to a_2.m.
        a_2.m(activity, "/settings")
    }
}
