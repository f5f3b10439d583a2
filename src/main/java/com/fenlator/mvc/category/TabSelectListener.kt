/*
 * Reacts to a tab choice by publishing the tab's businessType to the view model and posting an
 * ActionRunnable to the tab layout. The type defaults to 1 when the position has no entry.
 */
package com.fenlator.mvc.category

import com.fenlator.ext.checkTagDebug
import com.google.android.material.tabs.TabLayout
import app.dispatch2.ActionRunnable

/** ViewPager Tab 切换监听 */
class TabSelectListener(
    val host: CategoryChildFragment, val tabs: List<Pair<String, Int>>
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val pos = tab.position
        val businessType = tabs.getOrNull(pos)?.second ?: 1
        checkTagDebug(host.logTag)
        // Unless showAllOption is set, switching tabs resets the category to 0 and records the new
        // type.
        if (!host.showAllOption) {
            checkTagDebug(host.logTag)
            host.categoryId = 0L
            host.tabType = businessType
        }
        host.viewModel.businessTypeState.value = businessType
        host.titleBindingHolder.tabLayout.post(ActionRunnable(10, host))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
