package com.fenlator.main

import androidx.concurrent.futures.a_2

class OpenMediaFilterAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the media filter path to a_2.m.
        a_2.m(activity, "/media/category/filter")
    }
}
