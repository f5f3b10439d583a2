/*
 * Plays the item only when the flag is true, the view is alive, its chapters are loaded and the
 * fragment still holds it; otherwise it only logs.
 */
package com.fenlator.mvc.feed.home.fragment

import app.model2.MediaBean
import com.fenlator.ext.checkTagDebug

class PlayCheckAction(
    private val fragment: FeedChildFragment,
    private val item: MediaBean
) : (Boolean) -> Unit {
    override  fun invoke(login: Boolean) {
        if (login && fragment.isViewAlive() && item.isChaptersLoaded() && fragment.hasItems(item)) {
            checkTagDebug(fragment.logTag)
            fragment.playItem(item)
        } else {
            checkTagDebug(fragment.logTag)
        }
    }
}
