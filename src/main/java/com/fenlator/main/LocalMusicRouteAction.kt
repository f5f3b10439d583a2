/*
 * Route action that opens the /local_music page from MainActivity through PageRouter.
 */
package com.fenlator.main

import com.fenlator.utils.PageRouter

class LocalMusicRouteAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        PageRouter.open(activity, "/local_music")
    }
}
