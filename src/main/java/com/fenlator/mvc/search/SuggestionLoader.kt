/*
 * Suspends while collecting the view model's suggestion results and passes each list to one
 * SuggestionApplier. collectLatest drops an unfinished apply when a newer list arrives.
 */
package com.fenlator.mvc.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * SuggestionLoader 加载搜索建议的数据.
 */
internal class SuggestionLoader(private val fragment: SearchFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // 有搜索建议接收的时候进行处理, 并绑定到建议面板上.
        fragment.viewModel.seekResultsState.collectLatest(SuggestionApplier(fragment)::emit)
    }

}
