/*
 * Rebuilds the history rows on each emitted list; tapping a row puts its keyword in the search box
 * and triggers the search button.
 */
package com.fenlator.mvc.search

import android.view.LayoutInflater
import com.fenlator.databinding.ItemSearchHistoryBinding
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SearchFragment.initHistoryJob() {
    viewModel.historyState.collectLatest { histories ->
        contentBinding.historyContainer.removeAllViews()
        for (keyword in histories) {
            // Passing true attaches each row to historyContainer, which keeps the rows in list
            // order.
            val itemView = ItemSearchHistoryBinding.inflate(
                LayoutInflater.from(context),
                contentBinding.historyContainer,
                true,
            ).also {
                it.textView.text = keyword
            }
            itemView.textView.setOnClickListener {
                titleBinding.secondEdit.setText(keyword)
                searchButton.performClick()
            }
        }
    }
}
