/*
 * Starts loading the next search page when the list is scrolled to its end. The page counter and
 * flags are Ref boxes shared with LoadNextSearchPage, which clears the loading flag and recomputes
 * the has-more flag once the page arrives.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import app.common.CommonUtils
import app.model2.MediaChapterBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * 滚动到底部时加载下一页
 */
internal class LoadMoreScrollListener(
    private val loadingFlag: Ref.BooleanRef,
    private val hasMoreFlag: Ref.BooleanRef,
    private val fragment: DramaEpisodeListFragment,
    private val footerView: TextView,
    private val chapters: ArrayList<MediaChapterBean>,
    private val currentPage: Ref.IntRef,
    private val searchInput: EditText,
    private val resultChapters: ArrayList<MediaChapterBean>,
    private val searchAdapter: DramaEpisodeListFragment.SearchAdapter
) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // With no items, 0 + 0 >= 0 would count as the bottom, so an empty list never triggers a
        // load.
        if (totalItemCount <= 0) return
        val isAtBottom = firstVisibleItem + visibleItemCount >= totalItemCount

        // For example, items 40 to 49 visible out of 50 gives 40 + 10 >= 50. The loading flag
        // stops repeated onScroll calls from starting a second load.
        if (isAtBottom && !loadingFlag.element && hasMoreFlag.element) {
            // The flag is set before launching so that later onScroll calls see it at once.
            loadingFlag.element = true
            DramaEpisodeListFragment.updateSearchFooter(footerView, loadingFlag, fragment, hasMoreFlag, chapters)
            CommonUtils.getLifecycleScope(fragment).launch {
                LoadNextSearchPage(
                    currentPage = currentPage,
                    loadedChapters = chapters,
                    hasMore = hasMoreFlag,
                    fragment = fragment,
                    isLoadingMore = loadingFlag,
                    searchInput = searchInput,
                    resultChapters = resultChapters,
                    searchAdapter = searchAdapter,
                    footerView = footerView
                ).invoke()
            }
        }
    }
}
