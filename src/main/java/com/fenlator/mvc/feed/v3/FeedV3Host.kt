package com.fenlator.mvc.feed.v3

/**
 * The feed page's card handlers together with the page itself, as the card listeners reach it
 * through their binder (host.fragment, listener.host).
 */
interface FeedV3Host : FeedV3Listener {
    /** The feed page whose cards these are. */
    val fragment: FeedV3Fragment

    val host: FeedV3Fragment get() = fragment
}

/** The host of [page]'s cards: a tap goes to [onClick]. */
fun FeedV3Host(page: FeedV3Fragment, onClick: (Int, FeedV3ItemBean) -> Unit): FeedV3Host = object : FeedV3Host {
    override val fragment: FeedV3Fragment = page

    override fun onItemClick(position: Int, item: FeedV3ItemBean) = onClick(position, item)
}
