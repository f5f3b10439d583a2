package com.fenlator.main

import com.fenlator.utils.PageRouter

class OpenSettingsAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the settings path to PageRouter.open.
        PageRouter.open(activity, "/settings")
    }
}
