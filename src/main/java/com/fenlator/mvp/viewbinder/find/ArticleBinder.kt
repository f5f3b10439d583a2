/*
 * Shows a RecommendItem's DramaBean list as a horizontally scrolling grid of three rows inside a
 * PullToRefreshLayout. onCreateViewHolder inflates the row. The holder's init then sets up the
 * inner list, its own DramaAdapter and the refresh layout, once per holder. onBindViewHolder only
 * swaps in the new list and scrolls back to the start. An edge swipe on the inner list calls
 * onRefresh, while a refresh from the surrounding layout calls onLoadMore.
 */
package com.fenlator.mvp.viewbinder.find

import app.adapter.DramaAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.feed.home.itembinder.ItemCallbackBridge
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.widget.view.NestRecyclerView
import com.fenlator.widget.view.PullToRefreshLayout
import app.update.decoration.GridSpacingItemDecoration

class ArticleBinder(
    val onItemClick: (DramaBean) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRefresh: () -> Unit
) : ItemViewBinder<ArticleBinder.RecommendItem, ArticleBinder.ArticleViewHolder>() {
    private val tag = ArticleBinder::class.simpleName
    private fun bindArticles(holder: ArticleViewHolder, item: RecommendItem) {
        val articles = item.articles
        holder.articleAdapter.setItems(articles)
        // Posted so the scroll runs after the new items are laid out; otherwise a recycled holder
        // would keep the offset of the row it showed before.
        holder.recyclerView.post { holder.recyclerView.scrollToPosition(0) }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ArticleViewHolder {
        val view = inflater.inflate(R.layout.item_drama_list, parent, false)
        return ArticleViewHolder(view)
    }

    inner class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: NestRecyclerView = itemView.findViewById(R.id.rvSongs)
        /**
         * Each holder owns its adapter, so the list set in bindArticles never reaches another
         * row's grid.
         */
        val articleAdapter = DramaAdapter(R.layout.item_find_drama, 0).apply {
            registerAdapterDataObserver(DramaAdapter.DataObserver(this))
            callback = ItemCallbackBridge(this@ArticleBinder, this)
        }

        init {
            recyclerView.apply {
                // Horizontal grid with three rows
                layoutManager = GridLayoutManager(itemView.context, 3, GridLayoutManager.HORIZONTAL, false).apply {
                    isItemPrefetchEnabled = true  // 启用预取
                    // Sets how many items are prefetched when this nested list comes into view
                    // inside the outer list; three is one column of the three-row grid.
                    initialPrefetchItemCount = 3
                }
                adapter = articleAdapter
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = DefaultItemAnimator()
                setItemViewCacheSize(10)
                // The span count of 3 has to match the GridLayoutManager's three rows, or the
                // spacing is worked out for the wrong layout.
                addItemDecoration(GridSpacingItemDecoration(3, resources.getDimensionPixelSize(R.dimen.space_normal), false))

                // Swiping past the edge of the inner list is what triggers onRefresh.
                setOnEdgeSwipe {
                    checkTagDebug(this@ArticleBinder.tag)
                    onRefresh.invoke()
                }
                post { requestLayout() }

            }

            val layout = itemView.findViewById<PullToRefreshLayout>(R.id.refreshLayout)


            layout.apply {
                // The refresh and footer views are taken out and all refresh and load-more state
                // is reset, so no pull indicator is shown in this row.
                removeView(refreshView)
                removeView(footerView)

                val header = headerView

                header?.let {
                    it.translationX = 0f // 重置头部位置
                }

                // The layout may have been left scrolled sideways; setting it back to 0 keeps the
                // grid unshifted.
                if (scrollX != 0) {
                    scrollX = 0
                }


                resetRefresh()

                resetLoadMore()

                hideHeader()
                hideFooter()


                // A refresh from this layout is routed to onLoadMore, not onRefresh; onRefresh
                // comes only from the inner list's edge swipe.
                setOnRefreshListener {
                    onLoadMore.invoke()
                }
                isEnabled = false

            }


        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, item: RecommendItem) {
        bindArticles(holder = holder, item = item)
    }

    /**
     * As a data class it compares by list content, so two items holding equal lists are equal.
     */
    data class RecommendItem(val articles: List<DramaBean>)
}
