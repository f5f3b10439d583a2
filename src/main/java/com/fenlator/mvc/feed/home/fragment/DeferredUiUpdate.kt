/*
 * A Runnable that applies a UI change later, with the action chosen by kind. The FeedChildFragment
 * constructor sets kind 0 and refreshes one adapter row; the MineFragment constructor sets kind 1
 * and selects a page and tab. Each branch rechecks state when it runs, since the list or fragment
 * may have changed since it was posted.
 */
package com.fenlator.mvc.feed.home.fragment

import com.fenlator.mvc.mine.home.MineFragment

// kind 0 refreshes a feed item, kind 1 selects a tab in MineFragment
class DeferredUiUpdate private constructor(
    private val kind: Int,
    private val position: Int,
    private val target: Any
) : Runnable {

    constructor(position: Int, fragment: FeedChildFragment) : this(0, position, fragment)

    constructor(fragment: MineFragment, position: Int) : this(1, position, fragment)

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FeedChildFragment
                // An index outside the current list, such as 5 in a list of 3, is dropped.
                if (position >= 0 && position < fragment.adapter.items.size) {
                    fragment.adapter.notifyItemChanged(position)
                }
            }

            else -> {
                val fragment = target as MineFragment
                if (!fragment.isAdded || fragment.view == null || !fragment.isTabVisible) {
                    return
                }
                fragment.pendingSelection = null
                // suppressSelection is true only while the pager and tab move, and it is reset
                // before updateTabState runs; a null from getTabAt means no tab is selected.
                fragment.suppressSelection = true
                fragment.binding.viewPager.currentItem = position
                fragment.binding.tabLayout.getTabAt(position)?.select()
                fragment.suppressSelection = false
                fragment.updateTabState()
            }
        }
    }
}
