/*
 * Applies a filter panel choice to the child fragment on the visible ViewPager page by mapping the
 * row to one query field. It then refreshes that fragment and updates the host's labels. Picking
 * an "all" entry clears the field rather than setting it.
 */
package com.fenlator.mvc.category

import app.category.bean.FilterItemBean
import app.category.bean.FilterRowBean
import com.fenlator.ext.checkTagDebug

/**
 * 筛选面板 RecyclerView 选中回调
 */
class FilterSelectHandler(val host: CategoryChildFragment) : (FilterRowBean, FilterItemBean, Int) -> Unit {
    override fun invoke(filterRow: FilterRowBean, selectedItem: FilterItemBean, position: Int) {
        checkTagDebug(host.logTag)
        val currentFragment = when (host.binding.viewPager.currentItem) {
            0 -> host.dramaFragment
            1 -> host.bookFragment
            2 -> host.comicFragment
            else -> host.dramaFragment
        }
        checkTagDebug(currentFragment.logTag)
        // An item counts as all when its id equals the row's parentId or its name is 全部, for
        // example parentId 5 with item id 5.
        val isAll = filterRow.parentId == selectedItem.id || selectedItem.name == "全部"

        // Rows are matched by display name; for category rows, all clears the current categoryIds.
        when (filterRow.parentName) {
            "状态" ->
                currentFragment.updateQuery(updateStatus = (if (!isAll) selectedItem.id.toInt() else null))
            "资费" ->
                currentFragment.updateQuery(permission = if (!isAll) selectedItem.id else null)
            "排序" -> {
                // An empty string, not null, resets ordering, and the 综合排序 entry does the same.
                val sort = if (!isAll && selectedItem.name != "综合排序") selectedItem.id.toString() else ""
                currentFragment.updateQuery(orderByColumn = sort)
            }
            else ->
                currentFragment.updateQuery(categoryIdList = if (!isAll) listOf(selectedItem.id) else emptyList())
        }
        currentFragment.refresh(true)
        host.updateCurrentLabels()
    }
}
