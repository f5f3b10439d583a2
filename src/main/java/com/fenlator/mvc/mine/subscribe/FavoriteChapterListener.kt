package com.fenlator.mvc.mine.subscribe

/** Receives the subscription row that the user tapped in FavoriteChapterAdapter. */
fun interface FavoriteChapterListener {
    fun onItemSelected(item: SubscribeItemBean)
}
