package com.fenlator.mvc.drama.subject

import app.ui.widget.SortHeaderView

/** Forwards sort changes from the header to [SubjectFragment] and reloads the list. */
class SortChangeForwarder(private val fragment: SubjectFragment) : SortHeaderView.OnSortChangeListener {
    override fun onSortChanged(sortType: SortHeaderView.SortType) {
        // Set before reloading, because loadMoreData reads sortType into the request parameters on
        // every page load.
        fragment.sortType = sortType
        fragment.loadData(true)
    }
}
