/*
 * Switches the main activity to the mine tab and sets an inner tab position there. It stops
 * silently if the activity isn't ready or has no such tab.
 */
package com.fenlator.mvc.mine.home

import android.app.Activity
import com.fenlator.main.FragmentRefreshTask
import com.fenlator.main.MainActivity

internal class SelectMineTabAction(
    private val position: Int,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (activity !is MainActivity || !activity.isActivityReady()) {
            return
        }
        val targetIndex = activity.indexOfPage("tab_mine")
        if (targetIndex !in activity.tabs.indices) {
            return
        }
        val itemId = activity.adController.getItemId(targetIndex)
        // Pager fragments are found by the "f" plus item id tag. The tab's own fragment reference
        // is updated too.
        val targetFragment = activity.supportFragmentManager.findFragmentByTag("f$itemId")
        if (targetFragment is MineFragment) {
            targetFragment.setTabPosition(position)
        }
        (activity.tabs[targetIndex].fragment as? MineFragment)?.setTabPosition(position)
        activity.binding.viewPager.setCurrentItem(targetIndex, false)
        // Posting runs the refresh after the pager's current work in the queue.
        activity.binding.viewPager.post(FragmentRefreshTask(activity, itemId, position))
    }
}
