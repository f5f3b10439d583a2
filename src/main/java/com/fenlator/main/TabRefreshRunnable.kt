/*
 * Refreshes a tab later on. It acts only if the activity is alive, its binding is usable and the
 * pager still shows the given position. It then notifies the page callback and scrolls and
 * relayouts the pager's inner RecyclerView.
 */
package com.fenlator.main

import app.model2.TabItem

class TabRefreshRunnable(
    private val activity: MainActivity,
    private val position: Int,
    private val callback: MainActivity.PageChangeCallback,
    private val item: TabItem,
) : Runnable {
    override fun run() {
        if (!activity.destroyed && activity.isBindingAvailable()) {
            val binding = activity.binding
            if (binding.viewPager.currentItem == position) {
                val callback = callback
                callback.notifyPageSelected(position, item)
                val view = activity.binding.viewPager
                // The pager's first child is taken as its RecyclerView. If it is not one,
                // scrolling is skipped, but the pager still relayouts.
                val recyclerView = view.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(position)
                }
                recyclerView?.requestLayout()
                activity.binding.viewPager.requestLayout()
            }
        }
        // Cleared on every run, even when the page changed or the activity is gone.
        activity.scrollTarget = null
    }
}
