/*
 * Reruns the search filter over all loaded chapters on every edit of the search box. It writes
 * matches into the filtered list and passes the shared footer, adapter and paging flags along.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.model2.MediaChapterBean
import kotlin.jvm.internal.Ref

/**
 * 搜索框文字变化监听
 */
internal class SearchTextWatcher(
    private val allChapters: ArrayList<MediaChapterBean>,
    private val filteredChapters: ArrayList<MediaChapterBean>,
    private val fragment: DramaEpisodeListFragment,
    private val searchAdapter: DramaEpisodeListFragment.SearchAdapter,
    private val footerView: TextView,
    private val loadingFlag: Ref.BooleanRef,
    private val hasMoreFlag: Ref.BooleanRef
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Filtering happens here, so each text change refilters the list. The before and after
     * callbacks stay empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence becomes an empty key, so the filter always receives a string.
        val key = s?.toString().orEmpty()
        DramaEpisodeListFragment.applySearchFilter(
            allChapters,
            filteredChapters,
            fragment,
            searchAdapter,
            footerView,
            loadingFlag,
            hasMoreFlag,
            key
        )
    }
}
