/*
 * Once scrolling stops, selects the item midway between the first and last visible positions and
 * asks the fragment to replay it.
 */
package com.fenlator.mvc.feed.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.ext.checkTagDebug

class CenterPositionScrollListener(private val fragment: FeedChildFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val lm = recyclerView.layoutManager as LinearLayoutManager
        // This is an integer midpoint: visible items 3 to 6 give 4, and with no visible items both
        // calls return -1.
        val center = (lm.findFirstVisibleItemPosition() + lm.findLastVisibleItemPosition()) / 2
        fragment.selectedIndex = center
        checkTagDebug(fragment.logTag)
        fragment.replaySelected()
    }
}
