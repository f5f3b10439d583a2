/*
 * Suspends while collecting the view model's hot list state, passing every value to one
 * HotSearchApplier that rebuilds the tags.
 */
package com.fenlator.mvc.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * HotSearchLoader 加载热门搜索数据.
 */
internal class HotSearchLoader(private val fragment: SearchFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.hotListState.collectLatest(HotSearchApplier(fragment)::emit)
    }

}
