/*
 * Handles taps on grid cells of CategoryItemFragment and opens "/category/child" through CRouter.
 * It passes the fragment's full items list and the chosen filters. Selection is kept in isSelect
 * flags on those shared items. A tapped tag entry (totalCount -1) becomes the only selected tag. A
 * tapped row with totalCount other than -1 selects itself among rows and sends along every
 * selected tag.
 */
package com.fenlator.mvc.category.fragment

import app.category.bean.CategoryData
import com.fenlator.ext.checkTagDebug
import listener.OnItemClickListener
import me.wcy.router.CRouter

class LabelClickListener(private val fragment: CategoryItemFragment) : OnItemClickListener<CategoryData> {
    override fun onItemClick(position: Int, item: CategoryData) {
        fragment.TAG.checkTagDebug()
        
        if (item.totalCount == -1L) {
            fragment.TAG.checkTagDebug()
            
            // Clearing all tag entries first leaves exactly one tag selected. Because items is the
            // cached list, this persists across cache hits.
            fragment.items.filter { it.totalCount == -1L }.forEach { it.isSelect = false }

            item.isSelect = true

            // requireContext throws when the fragment is not attached, hence the isAdded check
            // before building the request.
            if (fragment.isAdded) {
                val filters = listOf(item)
                val currentTabType = fragment.viewModel.businessType.value
                val request = CRouter.with(fragment.requireContext())
                request.url("/category/child")
                request.intent.putExtra("id", 0L)
                request.intent.putExtra("tabType", currentTabType)
                request.intent.putExtra("parent_labels", ArrayList(fragment.items))
                request.intent.putExtra("selected_filters", ArrayList(filters))
                request.navigate()
            }
        } else {
            // Rows with classId 0 only reach the debug call. The header has classId -99, so it
            // goes to the else branch.
            if (item.classId == 0L) {
                fragment.TAG.checkTagDebug()
            } else {
                fragment.TAG.checkTagDebug()
                
                // Clears only rows with totalCount >= 0, leaving tag selections intact so they can
                // be sent as filters.
                fragment.items.filter { it.totalCount >= 0L }.forEach { it.isSelect = false }
                
                item.isSelect = true
                
                if (fragment.isAdded) {
                    val selectedFilters = fragment.items
                        .filter { it.totalCount == -1L && it.isSelect }
         
                    val selectedInfo = selectedFilters.map { "${it.parentName}:${it.className}" }.toString()
                   
                    // The tab type sent comes from the viewModel's current businessType, not from
                    // the fragment's own tabType.
                    val currentTabType = fragment.viewModel.businessType.value
                    val request = CRouter.with(fragment.requireContext())
                    request.url("/category/child")
                    request.intent.putExtra("id", item.classId)
                    request.intent.putExtra("tabType", currentTabType)
                    request.intent.putExtra("parent_labels", ArrayList(fragment.items))
                    request.intent.putExtra("selected_filters", ArrayList(selectedFilters))
                    request.navigate()
                }
            }
        }
    }
}
