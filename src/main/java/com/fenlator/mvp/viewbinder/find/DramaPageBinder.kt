/*
 * Binds one DramaPageBean page of rows into a single-column list nested in the row. Each bind
 * replaces the adapter's contents with the page's rows and copies curPage and over onto the
 * holder. It also swaps the list's scroll listeners for a fresh LoadMoreSpanLookup built from the
 * holder, this binder and the layout manager. Two posted runnables then run after the bind: one
 * forces a relayout, the other checks whether more pages remain while the list cannot scroll
 * further down.
 */
package com.fenlator.mvp.viewbinder.find

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.fenlator.R
import com.fenlator.ext.checkTagDebug
import com.fenlator.mvc.discover.home.TabScrollHandler
import com.fenlator.mvp.model.bean.DramaPageBean

class DramaPageBinder(
    val host: TabScrollHandler,
) : ItemViewBinder<DramaPageBean, DramaPageBinder.DramaPageViewHolder>() {

    val tag = DramaPageBinder::class.simpleName

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DramaPageViewHolder {
        return DramaPageViewHolder(inflater.inflate(R.layout.item_drama_page, parent, false))
    }

    override fun onBindViewHolder(holder: DramaPageViewHolder, item: DramaPageBean) {
        val curPage = item.curPage
        val over = item.over
        checkTagDebug(tag)
        val newItems = item.rows
        val over2 = item.over

        // Clearing before addAll replaces the rows instead of appending them; notifyDataSetChanged
        // follows because the whole content changed.
        holder.adapter.items.clear()
        holder.adapter.items.addAll(newItems)
        holder.adapter.notifyDataSetChanged()

        // Paging state lives on the holder, which is handed to LoadMoreSpanLookup below.
        holder.curPage = curPage
        holder.over = over2

        holder.recyclerView.apply {
            // Holders are rebound many times; without clearing, every bind would stack one more
            // scroll listener on the same list.
            clearOnScrollListeners()
            addOnScrollListener(LoadMoreSpanLookup(holder, this@DramaPageBinder, holder.layoutManager))
        }

        holder.itemView.post { holder.recyclerView.requestLayout() }

        holder.itemView.post {
            // Runs after layout. It matches when more pages remain and the rows do not fill the
            // list, so it cannot scroll down; in that case only checkTagDebug is called.
            if (!item.over && !holder.recyclerView.canScrollVertically(1)) {
                checkTagDebug(tag)
            }
        }
    }

    inner class DramaPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)

        val adapter = RecommendPlaylistLoader()
        /**
         * Span count 1 with the default vertical orientation gives a single column.
         */
        val layoutManager = GridLayoutManager(itemView.context, 1)

        /**
         * A fresh holder starts on page 1 and not finished, until the first bind overwrites both.
         */
        var curPage = 1
        var over = false

        init {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setOnTouchListener(ListTouchListener())
        }
    }
}
