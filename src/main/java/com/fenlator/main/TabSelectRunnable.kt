/*
 * Runs later and, while the activity is alive and the pager still sits on the given position,
 * moves the pager back to the callback's previous position without animation.
 */
package com.fenlator.main

class TabSelectRunnable(
    private val activity: MainActivity,
    private val position: Int,
    private val callback: MainActivity.PageChangeCallback,
) : Runnable {
    override fun run() {
        if (!activity.destroyed && activity.isBindingAvailable()) {
            val binding = activity.binding
            if (binding.viewPager.currentItem == position) {
                val binding2 = activity.binding
                binding2.viewPager.setCurrentItem(callback.previousPosition, false)
            }
        }
    }
}
