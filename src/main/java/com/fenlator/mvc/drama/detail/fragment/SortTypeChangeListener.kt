/*
 * Saves the chosen sort type on the comment fragment before calling loadData(true), so the reload
 * uses the new order.
 */
package com.fenlator.mvc.drama.detail.fragment

import app.ui.widget.SortHeaderView

class SortTypeChangeListener(
    private val fragment: DramaCommentListFragment,
) : SortHeaderView.OnSortChangeListener {
    override fun onSortChanged(sortType: SortHeaderView.SortType) {
        fragment.sortMode = sortType
        fragment.loadData(true)
    }
}
