package com.fenlator.main

import androidx.concurrent.futures.a_2

class OfflineCacheRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    /**
     * Ignores any item and always uses the one fixed offline cache path.
     */
    override fun invoke() {
        a_2.m(activity, "/offline/cache")
    }
}
