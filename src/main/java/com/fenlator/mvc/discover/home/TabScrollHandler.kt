/*
 * Responds to horizontal scrolling in the recommend section. It marks the section at
 * recommendIndex as loading, redraws that row, and then requests the next page.
 */
package com.fenlator.mvc.discover.home

import app.model.feed.RecordList
import app.model.feed.SectionContainer

class TabScrollHandler(
    private val fragment: HomeFragment
) : (Int, Int) -> Unit {
    override fun invoke(dx: Int, dy: Int) {
        // recommendIndex must be a valid position in items; otherwise this lookup throws before
        // any loading happens.
        val currentClickItem = fragment.items[fragment.recommendIndex]
        val currentItem = currentClickItem as? SectionContainer
        if (currentItem != null) {
            val payload = currentItem.getContent() as? RecordList
            // Existing records are wrapped in a loading state; content of any other type is
            // replaced by an empty RecordList.
            currentItem.setContent(if (payload != null) {
                RecordList.withLoading(payload)
            } else {
                RecordList()
            })
            // Only this row is rebound, so the loading state appears without refreshing the whole
            // list.
            fragment.adapter.notifyItemChanged(fragment.recommendIndex)
        }
        // The presenter loads the next page of the list that was scrolled.
        fragment.refreshMore()
    }
}
