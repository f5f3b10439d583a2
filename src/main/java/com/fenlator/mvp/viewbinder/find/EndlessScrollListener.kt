/*
 * Scroll listener for a grid that asks the subclass for the next page when the user scrolls down
 * near the end. Subclasses supply isLoading, loadNextPage and onScrolling. onScrolling runs on
 * every scroll event, while loadNextPage runs only when isLoading is false, dy is positive and the
 * last visible position is within the last five items.
 */
package com.fenlator.mvp.viewbinder.find

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.ext.checkTagDebug

abstract class EndlessScrollListener(
    private val layoutManager: GridLayoutManager
) : RecyclerView.OnScrollListener() {
    private val logTag = EndlessScrollListener::class.simpleName

    /**
     * Must return true while a page is loading, or every further scroll event near the end calls
     * loadNextPage again.
     */
    abstract fun isLoading(): Boolean
    abstract fun loadNextPage()
    abstract fun onScrolling()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        layoutManager.apply {
            val visibleItemCount = childCount
            val totalItemCount = itemCount
            val lastVisibleItemPosition = findLastVisibleItemPosition()

            // 监听滚动事件
            onScrolling()

            // With 40 items, loading starts once position 35 or later is visible. Upward or purely
            // horizontal scrolls, where dy <= 0, never trigger it.
            if (!isLoading() && dy > 0 && lastVisibleItemPosition >= totalItemCount - 5) {
                logTag.checkTagDebug()
                loadNextPage()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only checks the debug tag; scroll state changes do not affect loading.
        logTag.checkTagDebug()
    }
}
