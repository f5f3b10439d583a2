/*
 * Selects tab position 1 in the tab group, when there is one, and in the activity.
 */
package com.fenlator.main

class SwitchToTabAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.tabGroup?.setCurPosition(1)
        activity.selectTab(1)
    }
}
