/*
 * Shows one tab of search results, with the tab type taken from the "position" argument, and loads
 * a single page of media from the search API with pull-to-refresh and load-more both turned off.
 * The keyword, the selected page and the history and result flags live in the activity-scoped
 * SearchViewModel, so every tab sees the same state. A search starts when the keyword changes or
 * this tab becomes the selected page. setShowHistory(true) marks a search as in flight, and
 * getData clears that mark in its finally block. onPause and onResume carry a search that was
 * still in flight over a pause.
 */
package com.fenlator.mvc.search.medialist

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fenlator.databinding.ItemSearchPlaylistBinding
import com.fenlator.mvc.search.SearchApi
import com.fenlator.mvc.search.SearchViewModel
import app.model2.MediaBean
import recycler.ItemAdapter
import common.result.CommonResult
import top.wangchenyan.common.CommonApp
import top.wangchenyan.common.net.apiCall
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 搜索 Tab 列表
 *
 */
class SearchMediaFragment : MediaListBaseFragment<MediaBean>() {
    private val viewModel by activityViewModels<SearchViewModel>()
    /**
     * Stays -1 until onAttach reads the argument.
     */
    var type: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { type = it.getInt("position", -1) }
    }

    override fun onPause() {
        super.onPause()
        // A search still in flight at pause time is flagged here so that onResume runs it again.
        if (viewModel.showHistoryState.value) {
            viewModel.showResultMutableState.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.showResultState.value && viewModel.pageNoState.value == type) {
            lifecycleScope.launch {
                // Waits 100 ms before running it again; the result flag is cleared even when the
                // keyword is empty.
                delay(100L)
                if (viewModel.keywordState.value.isNotEmpty()) {
                    showLoading()
                    binder.keywords = viewModel.keywordState.value
                    refresh(true)
                }
                viewModel.showResultMutableState.value = false
            }
        }
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun onLazyCreate() {
        super.onLazyCreate()
        lifecycleScope.launch {
            viewModel.keywordState.collectLatest {
                if (it.isNotEmpty()) {
                    // Only the tab that is the selected page searches, and only when no search is
                    // marked in flight.
                    if (viewModel.pageNoState.value == type && !viewModel.showHistoryState.value) {
                        viewModel.setShowHistory(true)
                        showLoading()
                        binder.keywords = it
                        refresh(true)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.pageNoState.collect {
                // Switching to this tab searches only when there is a keyword, the list is empty
                // and no search is in flight, so a tab that already shows results keeps them.
                if (it == type && viewModel.keywordState.value.isNotEmpty() && adapter.items.size == 0 && !viewModel.showHistoryState.value) {
                    viewModel.setShowHistory(true)
                    showLoading()
                    binder.defaultType = type
                    binder.keywords = viewModel.keywordState.value
                    refresh(true)
                }
            }
        }
    }

    override fun setupAdapter(adapter: ItemAdapter<MediaBean>) {
        adapter.register(binder, ItemSearchPlaylistBinding::class, MediaBean::class)
    }

    override suspend fun getData(page: Int): CommonResult<List<MediaBean>> {
        try {
            val keyword = viewModel.keywordState.value
            if (keyword.isEmpty()) {
                return CommonResult(CommonApp.config.apiConfig.successCode, emptyList(), null)
            }
            // Type 0 sends no type filter, while tab 2, for example, sends 2.
            val selectType = if (type == 0) null else type
            val pageData = apiCall {
                // The page size is fixed at 20, and page numbers below 1 are raised to 1, so 0
                // becomes 1.
                SearchApi.getApi().searchAll(selectType, keyword, 20, page.coerceAtLeast(1))
            }
            return if (pageData.isSuccess) {
                CommonResult(CommonApp.config.apiConfig.successCode, pageData.data!!.rows, null)
            } else {
                val code = pageData.code
                val msg = pageData.msg
                // A failure must never carry the success code
                CommonResult(if (code != CommonApp.config.apiConfig.successCode) code else Int.MIN_VALUE, null, msg)
            }
        } finally {
            // Runs on success, on failure and on exceptions, clearing the in-flight mark set
            // before refresh.
            viewModel.setShowHistory(false)
        }
    }

    /**
     * Built on first use, so it picks up the current keyword and the type that onAttach read.
     */
    private val binder by lazy {
        SearchPlaylistBinder(ItemClickHandler(this)).also {
            it.keywords = viewModel.keywordState.value
            it.defaultType = type
        }
    }
}
