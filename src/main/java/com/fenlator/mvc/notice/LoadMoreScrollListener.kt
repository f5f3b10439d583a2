package com.fenlator.mvc.notice

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * Loads the next page when the list is scrolled down to within three items of its end.
 */
class LoadMoreScrollListener(
    private val owner: NoticeFragment,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        with(owner) {
            if (isLoading || !hasMore) return
            if (layoutManager.findLastVisibleItemPosition() >= noticeAdapter.items.size - 3) {
                owner.lifecycleScope.launch { loadNotices(isRefresh = false) }
            }
        }
    }
}
