/*
 * Reports a detail-guide click for the item first, then navigates to that item's detail screen.
 */
package com.fenlator.mvc.feed.v3

class DetailGuideClickAction(private val fragment: FeedV3Fragment, private val item: FeedV3ItemBean) : () -> Unit {
    override fun invoke() {
        fragment.reportAction(item, "detail_guide_click")
        fragment.navigateToDetail(item)
    }
}
