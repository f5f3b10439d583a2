/*
 * Opens a dialog for searching the drama's episodes. The chapters come from the view model's list,
 * or from page 1 when that list is empty or longer than 20. The dialog is built in code. Its
 * item-click, scroll, text and show listeners all get the same fullList and searchResult lists and
 * the same Ref holders for page, loading and has-more state, so a change made by one listener is
 * seen by the others. Nothing is shown when no chapters are available.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.model2.MediaChapterBean
import com.fenlator.R
import com.blankj.utilcode.util.SizeUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import kotlin.jvm.internal.Ref
import kotlin.coroutines.cancellation.CancellationException
import com.fenlator.mvc.drama.detail.fragment.DramaEpisodeListFragment.SearchAdapter

internal suspend fun DramaEpisodeListFragment.openEpisodeSearch() {
    var source: List<MediaChapterBean> = detailViewModel.songList.value
    // 数据源为空或超过 20 条时重新拉取
    if (source.isEmpty() || source.size > 20) {
        setLoading(true)
        val result = runCatching {
            loadEpisodes(1)
        }
        dismissLoading()
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            ToastUtils.showShort(error.message ?: getString(R.string.app_common_error_unknown))
            source = emptyList()
        } else {
            source = result.getOrDefault(emptyList())
        }
    }
    if (source.isEmpty()) {
        ToastUtils.showShort(getString(R.string.app_common_message_no_episodes))
        return
    }
    val initial = source.toChapterBeans()
    val context = requireContext()
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(8f), SizeUtils.dp2px(20f), 0)
    }
    val searchInput = EditText(context).apply {
        hint = getString(R.string.app_common_hint_search_chapter)
        isSingleLine = true
        textSize = 16f
    }
    val emptyView = TextView(context).apply {
        text = getString(R.string.app_common_message_no_result)
        gravity = Gravity.CENTER
        setPadding(0, SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(24f))
        visibility = View.GONE
    }
    val listView = ListView(context).apply {
        divider = null
    }
    val footerView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f))
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, com.fenlator.common.R.color.app_common_text_secondary))
    }
    container.addView(searchInput, LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    container.addView(listView, LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(420f)))
    container.addView(emptyView, LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // While the adapter has no rows, ListView shows this empty view in its place.
    listView.emptyView = emptyView
    // Passing false makes the footer row unselectable, so taps on it are not treated as chapter
    // clicks.
    listView.addFooterView(footerView, null, false)
    // fullList holds every chapter loaded so far. The adapter shows only searchResult, which
    // starts empty.
    val fullList = ArrayList(initial)
    val searchResult = ArrayList<MediaChapterBean>()
    val adapter = SearchAdapter(context, searchResult)
    listView.adapter = adapter

    // The listener objects need shared mutable values, so these live in Ref holders. The page
    // starts at 1, matching the first page loaded above.
    val currentPage = Ref.IntRef().apply { element = 1 }
    val isLoading = Ref.BooleanRef()
    // More pages are assumed only if the first batch filled a whole page. For example, with a
    // pageSize of 20, 15 items set hasMore to false.
    val hasMore = Ref.BooleanRef().apply { element = fullList.size >= pageSize }

    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.drama_detail_action_search_episode)
        .setView(container)
        .setNegativeButton(com.fenlator.common.R.string.app_common_cancel, null)
        .create()

    listView.onItemClickListener = PopupItemClickListener(adapter, dialog, this@openEpisodeSearch, fullList)

    listView.setOnScrollListener(LoadMoreScrollListener(isLoading, hasMore, this@openEpisodeSearch, footerView, fullList, currentPage, searchInput, searchResult, adapter))
    searchInput.addTextChangedListener(SearchTextWatcher(fullList, searchResult, this@openEpisodeSearch, adapter, footerView, isLoading, hasMore))

    dialog.setOnShowListener(DialogShowListener(searchInput, dialog, context, fullList, searchResult, this@openEpisodeSearch, adapter, footerView, isLoading, hasMore))
    dialog.show()
}
