package com.fenlator.mvc.feed.v3

/**
 * What the feed list does with its cards. A tap opens or plays the card; a locked card goes the
 * same way unless the host handles it apart. Each card's pay guide shows unless the host declines.
 */
fun interface FeedV3Listener {
    fun onItemClick(position: Int, item: FeedV3ItemBean)

    fun onLockedItemClick(position: Int, item: FeedV3ItemBean) = onItemClick(position, item)

    fun shouldShowPayGuide(item: FeedV3ItemBean): Boolean = true
}
