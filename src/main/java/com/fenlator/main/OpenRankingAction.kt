package com.fenlator.main

import com.fenlator.utils.PageRouter

class OpenRankingAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Passes this activity and the ranking path to PageRouter.open.
        PageRouter.open(activity, "/ranking")
    }
}
