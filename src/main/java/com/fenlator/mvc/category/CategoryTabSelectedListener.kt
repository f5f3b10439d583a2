/*
 * Handles a TabLayout selection by finding the tab's type in the fragment's tabs list and
 * publishing it to businessTypeState. A position with no entry falls back to type 1. It then
 * notifies the child fragment registered for that type. The child reloads from scratch only while
 * it is added, not detached, has an activity, and its adapter holds no items.
 */
package com.fenlator.mvc.category

import com.fenlator.ext.checkTagDebug
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout选中监听器
 * 通过构造函数传入Fragment对象
 */
class CategoryTabSelectedListener(
    private val fragment: CategoryFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // 根据 position 获取 tabType，取不到时默认为 1
        val tabType = fragment.tabs.getOrNull(tab.position)?.second ?: 1

        checkTagDebug(fragment.TAG)

        // 写入选中的 tabType
        fragment.viewModel.businessTypeState.value = tabType

        // 切换页面时，如果对应Fragment的列表为空，则重新加载数据
        val currentFragment = fragment.fragments[tabType]
        if (currentFragment != null) {
            currentFragment.onTabSelected()
            checkTagDebug(currentFragment.TAG)

            if (currentFragment.isAdded && !currentFragment.isDetached &&
                currentFragment.activity != null && currentFragment.adapter.items.isEmpty()
            ) {
                currentFragment.loadData(true)
            }
        }
    }

    /**
     * Unselecting or reselecting a tab does nothing, so reselecting never refreshes a list.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
