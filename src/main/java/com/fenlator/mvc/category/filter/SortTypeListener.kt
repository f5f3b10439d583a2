/*
 * Forwards a sort change from the header into the fragment's sortType, then forces a full refresh.
 */
package com.fenlator.mvc.category.filter

import app.ui.widget.SortHeaderView

class SortTypeListener(private val fragment: FilterFragment) : SortHeaderView.OnSortChangeListener {
    override fun onSortChanged(sortType: SortHeaderView.SortType) {
        fragment.sortType = sortType
        fragment.refresh(true)
    }

}
