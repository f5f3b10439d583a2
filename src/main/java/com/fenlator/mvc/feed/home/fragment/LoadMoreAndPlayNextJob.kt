/*
 * Loads the next page of feed items, appends it to the fragment's adapter and, after a short
 * main-looper delay, plays the item after currentPosition. An empty or failed response stops the
 * player, clears loadingMore and sets hasMore to false. An exception stops the player and clears
 * loadingMore but leaves hasMore unchanged.
 */
package com.fenlator.mvc.feed.home.fragment

import android.os.Handler
import android.os.Looper
import com.fenlator.ext.checkTagDebug
import com.fenlator.ext.checkTagInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMoreAndPlayNextJob(
    private val currentPosition: Int,
    private val fragment: FeedChildFragment
) {
    suspend fun run() {
        try {
            val itemCount = fragment.adapter.items.size
            // Pages hold 10 items; request the page after the last loaded one
            var page = if (itemCount == 0) 1 else (itemCount - 1) / 10 + 1
            page += 1
            val result = fragment.getData(page)
            if (result.isSuccess() && result.data?.isNotEmpty() == true) {
                val newItems = result.data!!
                checkTagDebug(fragment.logTag)
                newItems.forEach {
                    if (it.chapterList == null) {
                        it.chapterList = emptyList()
                    }
                }
                fragment.adapter.items.addAll(newItems)
                fragment.adapter.notifyDataSetChanged()
                withContext(Dispatchers.Main) {
                    // playNext runs 100 ms later on the main looper, after notifyDataSetChanged
                    // has been issued for the appended items.
                    Handler(Looper.getMainLooper()).postDelayed({
                        fragment.playNext(currentPosition)
                    }, 100)
                }
            } else {
                if (result.isSuccess()) {
                    checkTagDebug(fragment.logTag)
                } else {
                    checkTagInfo(fragment.logTag)
                }
                fragment.hasMore = false
                fragment.playerController.stop()
                fragment.loadingMore = false
            }
        } catch (e: Exception) {
            checkTagInfo(fragment.logTag)
            fragment.playerController.stop()
            fragment.loadingMore = false
        }
    }
}
