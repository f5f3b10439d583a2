/*
 * Switches the search screen between the suggestion list and the regular search layouts each time
 * the visibility flag is emitted. When the flag is true, the recycler view is shown and the other
 * two layouts are hidden. When it is false, the current searching state decides whether the
 * content or the footer layout is shown.
 */
package com.fenlator.mvc.search

import android.view.View
import com.fenlator.ext.checkTagDebug
import kotlinx.coroutines.flow.FlowCollector

/**
 * SeekVisibilityUpdater 设定搜索建议按钮的显示/隐藏操作.
 */
internal class SeekVisibilityUpdater(private val fragment: SearchFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        checkTagDebug(fragment.logTag)
        // 显示 搜索建议面板, 隐藏所有搜索按钮
        fragment.binding.recyclerView.visibility = if (value) View.VISIBLE else View.GONE

        if (value) { // 搜索建议展示中，需要手动隐藏所有 搜索按钮
            fragment.binding.footerLayout.visibility = View.GONE
            fragment.binding.contentLayout.visibility = View.GONE
        } else { // 需要恢复所有搜索按钮
            // This value is read once per emit, so a change to the searching state alone does not
            // rerun this branch.
            val isSearching = fragment.viewModel.isSearchingState.value
            fragment.binding.contentLayout.visibility = if (isSearching) View.GONE else View.VISIBLE
            fragment.binding.footerLayout.visibility = if (isSearching) View.VISIBLE else View.GONE
        }
    }

}
