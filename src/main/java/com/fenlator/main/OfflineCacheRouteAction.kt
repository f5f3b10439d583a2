/*
 * Route action that opens the /offline/cache page from MainActivity through PageRouter.
 */
package com.fenlator.main

import com.fenlator.utils.PageRouter

class OfflineCacheRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        PageRouter.open(activity, "/offline/cache")
    }
}
