/*
 * Scrolls a horizontal strip so that the child at childIndex is centered, and marks the scroll
 * view's tag with targetTag.
 */
package com.fenlator.mvc.feed.v3

import android.widget.HorizontalScrollView
import android.widget.LinearLayout

/**
 * 将指定子项滚动到可见位置的Runnable
 */
class ScrollToItemRunnable(
    private val container: LinearLayout,
    private val childIndex: Int,
    private val scrollView: HorizontalScrollView,
    private val currentTag: Long?,
    private val targetTag: Long
) : Runnable {
    override fun run() {
        // No child at that index means nothing to do.
        val child = container.getChildAt(childIndex) ?: return
        // With child.left 500, scroll view width 300 and child width 100, the target is 500 - 100
        // = 400. A negative target is clamped to 0.
        val target = child.left - (scrollView.width - child.width) / 2
        val finalTarget = if (target < 0) 0 else target
        val isFullyVisible = child.left >= scrollView.scrollX && child.right <= scrollView.scrollX + scrollView.width
        // Scrolling is skipped only when the tag already matches and the child is fully in view.
        if (currentTag != targetTag || !isFullyVisible) {
            scrollView.smoothScrollTo(finalTarget, 0)
            scrollView.tag = targetTag
        }
    }
}
