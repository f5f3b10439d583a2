/*
 * Maps a RecyclerView's scroll position to page numbers and back for a linear layout, in either
 * orientation. Callers supply the page count and the two conversions between positions and pages.
 * getCurrentPage, isScrolledToEnd and getPageSize measure along whichever axis isHorizontal
 * reports.
 */
package com.fenlator.mvc.comic.player

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageScrollHelper(
    val recyclerView: RecyclerView,
    val layoutManager: LinearLayoutManager,
    val itemCountProvider: () -> Int,
    val pageFromPosition: (Int) -> Int,
    val positionFromPage: (Int) -> Int,
) {
    /**
     * Uses whichever count is larger. For example, a provided count of 10 with 12 adapter items
     * gives 12, so a count that lags behind the adapter never hides pages.
     */
    fun getPageCount(): Int {
        val provided = itemCountProvider()
        val adapterCount = layoutManager.itemCount
        return if (provided < adapterCount) adapterCount else provided
    }

    /**
     * A last item whose trailing edge fits inside the padded viewport counts as the page being
     * read, so reaching the end reports the final page. Otherwise the middle visible position is
     * used: with first 4 and last 7, position 5 is converted. The result is clamped to the range 0
     * to pages - 1.
     */
    fun getCurrentPage(): Int {
        val pages = getPageCount()
        if (pages <= 0) return 0
        val first = layoutManager.findFirstVisibleItemPosition().let { if (it < 0) 0 else it }
        val last = layoutManager.findLastVisibleItemPosition().let { if (it >= 0) it else first }
        return if (last >= layoutManager.itemCount - 1 && layoutManager.findViewByPosition(last)?.let { view -> 
            if (isHorizontal()) view.right <= recyclerView.width - recyclerView.paddingRight 
            else view.bottom <= recyclerView.height - recyclerView.paddingBottom 
        } == true) {
            pageFromPosition(last).coerceIn(0, pages - 1)
        } else {
            pageFromPosition((first + last) / 2).coerceIn(0, pages - 1)
        }
    }

    /**
     * When the content is longer than the viewport, it allows 2 pixels of slack. For example,
     * range 1000, extent 400 and offset 598 counts as the end. Shorter content falls back to
     * checking whether the last item is visible or the list is empty.
     */
    fun isScrolledToEnd(): Boolean {
        val range = if (isHorizontal()) recyclerView.computeHorizontalScrollRange() else recyclerView.computeVerticalScrollRange()
        val extent = if (isHorizontal()) recyclerView.computeHorizontalScrollExtent() else recyclerView.computeVerticalScrollExtent()
        val offset = if (isHorizontal()) recyclerView.computeHorizontalScrollOffset() else recyclerView.computeVerticalScrollOffset()
        return if (range > extent) offset + extent >= range - 2 else layoutManager.itemCount <= 0 || layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
    }

    fun isHorizontal(): Boolean = layoutManager.orientation == LinearLayoutManager.HORIZONTAL

    /**
     * Gives 92% of the viewport along the scroll axis, and never less than 1. For example, a
     * height of 1000 gives 920.
     */
    fun getPageSize(): Int = ((if (isHorizontal()) recyclerView.width else recyclerView.height) * 0.92f).toInt().coerceAtLeast(1)

    /**
     * The position is clamped to the adapter's range, and to 0 when it is empty. Offset 0 aligns
     * the item's start with the list's start.
     */
    fun scrollToPage(page: Int) {
        val target = positionFromPage(page).coerceIn(0, (layoutManager.itemCount - 1).coerceAtLeast(0))
        layoutManager.scrollToPositionWithOffset(target, 0)
    }
}
