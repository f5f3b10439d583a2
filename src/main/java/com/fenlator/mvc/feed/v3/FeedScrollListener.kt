/*
 * Passes idle scroll states to the fragment. Any other state fires the pending guide trigger, then
 * clears it so later scrolling cannot fire it again.
 */
package com.fenlator.mvc.feed.v3

import androidx.recyclerview.widget.RecyclerView

class FeedScrollListener(val fragment: FeedV3Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.onScrollIdle()
        } else {
            fragment.guideTrigger?.fire()
            fragment.guideTrigger = null
        }
    }
}
