package com.fenlator.main

import com.fenlator.utils.PageRouter

class OpenMediaFilterAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the media filter path to PageRouter.open.
        PageRouter.open(activity, "/media/category/filter")
    }
}
