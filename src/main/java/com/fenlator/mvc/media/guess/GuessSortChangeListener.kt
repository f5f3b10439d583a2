/*
 * Stores the newly chosen sort type on GuessFragment, then calls its loadData(true).
 */
package com.fenlator.mvc.media.guess

import app.ui.widget.SortHeaderView.OnSortChangeListener
import app.ui.widget.SortHeaderView.SortType

/**
 * 排序变化监听器
 */
class GuessSortChangeListener(val fragment: GuessFragment) : OnSortChangeListener {

    override fun onSortChanged(sortType: SortType) {
        fragment.sortType = sortType
        fragment.loadData(true)
    }
}
