/*
 * Checks whether the first visible row is the expected position and holds an item of business type
 * 1 with the given business id.
 */
package com.fenlator.mvc.feed.v3

import androidx.recyclerview.widget.LinearLayoutManager

class FirstVisibleItemMatcher(private val fragment: FeedV3Fragment, private val position: Int, private val businessId: Long) : () -> Boolean {
    override fun invoke(): Boolean {
        val lm = fragment.recyclerView?.layoutManager as? LinearLayoutManager
        // A missing or non-linear layout manager gives -1, so getOrNull returns null and the check
        // returns false.
        val first = lm?.findFirstVisibleItemPosition() ?: -1
        val firstItem = fragment.adapter?.items?.getOrNull(first)
        return first == position && firstItem != null && firstItem.businessType == 1 && firstItem.businessId == businessId
    }
}
