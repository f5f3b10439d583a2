/*
 * Route action that opens the /media/guess page from MainActivity through PageRouter.
 */
package com.fenlator.main

import com.fenlator.utils.PageRouter

class GuessRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        PageRouter.open(activity, "/media/guess")
    }
}
