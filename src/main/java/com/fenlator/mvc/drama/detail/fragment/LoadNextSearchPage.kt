/*
 * Fetches the page after currentPage, appends chapters whose ids are not yet loaded, and updates
 * the shared page and flag refs. It then reapplies the search box text to rebuild the results. The
 * scroll listener sets isLoadingMore before launching this, and this method always clears it.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.widget.EditText
import android.widget.TextView
import com.fenlator.mvc.R
import app.model2.MediaChapterBean
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ToastUtils

/**
 * 加载搜索列表下一页
 */
internal class LoadNextSearchPage(
    private val currentPage: Ref.IntRef,
    private val loadedChapters: MutableList<MediaChapterBean>,
    private val hasMore: Ref.BooleanRef,
    private val fragment: DramaEpisodeListFragment,
    private val isLoadingMore: Ref.BooleanRef,
    private val searchInput: EditText,
    private val resultChapters: MutableList<MediaChapterBean>,
    private val searchAdapter: DramaEpisodeListFragment.SearchAdapter,
    private val footerView: TextView
) {

    suspend operator fun invoke() {
        val nextPage = currentPage.element + 1
        // A failed load is reported through ToastUtils.showShort and then handled as an empty page.
        val result = runCatching { fragment.loadChapterPage(nextPage) }
        val added = result.getOrElse { throwable ->
            ToastUtils.showShort(throwable.message ?: fragment.getString(R.string.drama_load_failed))
            emptyList()
        }

        if (added.isNotEmpty()) {
            // The page counter advances only on a non-empty page, so a failed or empty page is
            // requested again next time.
            currentPage.element = nextPage
            // 按 chapterId 去重，避免重复条目
            val existingIds = loadedChapters.map { it.chapterId }.toHashSet()
            // HashSet.add returns false for ids already seen, which also drops duplicates inside
            // the new page itself.
            val uniqueNew = added.filter { existingIds.add(it.chapterId) }
            loadedChapters.addAll(uniqueNew)
        }
        // Fewer than 20 items, or all chapters loaded, ends paging. For example, 20 items with 40
        // of 60 loaded keeps it true.
        hasMore.element =
            added.size >= 20 && loadedChapters.size < fragment.totalChapterCount
        isLoadingMore.element = false
        DramaEpisodeListFragment.applySearchFilter(
            loadedChapters,
            resultChapters,
            fragment,
            searchAdapter,
            footerView,
            isLoadingMore,
            hasMore,
            searchInput.text?.toString().orEmpty()
        )
    }
}
