/*
 * Suspends while collecting the view model's suggestion-visibility state and passes each value to
 * one SeekVisibilityUpdater. collectLatest cancels an unfinished update when a newer value
 * arrives.
 */
package com.fenlator.mvc.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * SeekSearchLoader 加载是否展示搜索建议的状态.
 */
internal class SeekSearchLoader(private val fragment: SearchFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // 是否已经开始建议搜索的状态，变更搜索按钮的隐藏/恢复状态
        fragment.viewModel.showResultState.collectLatest(SeekVisibilityUpdater(fragment)::emit)
    }

}
