/*
 * Starts loading the next page when the user scrolls down to the end of the list, using the
 * fragment's loading and hasMore flags as a guard.
 */
package com.fenlator.mvc.discover.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(
    private val fragment: HomeFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The list must use a LinearLayoutManager; any other layout manager makes this cast throw.
        val llm = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemCount = llm.itemCount
        val lastVisibleItemPosition = llm.findLastVisibleItemPosition()


        // The load fires only on a downward scroll with the last or second-to-last item visible:
        // with 20 items, position 18 or 19 qualifies.
        if (!fragment.loading && fragment.hasMore


            && dy > 0 && lastVisibleItemPosition >= lastVisibleItemCount - 1 - 1

            && !fragment.loading && fragment.hasMore) {
            // The flag is set at once, so scroll events during the delay do not schedule more
            // loads; nothing here clears it again.
            fragment.loading = true
            fragment.mainRecyclerView.post {
            }

            // refreshMore runs on the main thread about 2000 ms later, through the RecyclerView's
            // handler.
            fragment.mainRecyclerView.postDelayed({
                fragment.refreshMore()
            }, 2000)
        }
    }
}
