package com.fenlator.mvp.viewbinder.find

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.feed.MediaItem
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.fenlator.R
import com.fenlator.mvp.model.bean.DramaBean
import com.google.android.material.tabs.TabLayout

/**
 * Binds the find page's ranking column (MediaItem): one tab per rank list and the titles of the tab
 * at the item's current index. A fling on the list moves to the next or previous tab; the "more"
 * icon hands the column to [onItemClick].
 */
class FindViewBinder(val onItemClick: ((MediaItem) -> Unit)?) : ItemViewBinder<MediaItem, FindViewBinder.SwipeItemHolder>() {
    /** The holder and item bound last, for the swipe actions. */
    var holder: SwipeItemHolder? = null
    var item: MediaItem? = null

    enum class SwipeDirection { FORWARD, BACKWARD }

    /** The tag of each tab: its index in the column's rank tabs. */
    class TabTag(@JvmField val index: Int)

    /** How a tab's label looks selected and unselected. */
    class TabBinding(val selectedColor: Int, val normalColor: Int)

    class SwipeItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tabLayout: TabLayout = view.findViewById(R.id.page_title_0771)
        val titleView: TextView = view.findViewById(R.id.tv_title_086c)
        val moreView: ImageView = view.findViewById(R.id.find_section_more_035d)
        val listView = RecyclerView(view.context).apply { layoutManager = LinearLayoutManager(view.context) }
        val listAdapter = MultiTypeAdapter().apply { register(DramaBean::class.java, DramaAdapter()) }
        var tabListener: TabSelectionListener? = null

        init {
            listView.adapter = listAdapter
            view.findViewById<FrameLayout>(R.id.find_section_linear_01b9).addView(listView)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SwipeItemHolder =
        SwipeItemHolder(inflater.inflate(R.layout.find_item_tab_column, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: SwipeItemHolder, item: MediaItem) {
        this.holder = holder
        this.item = item
        val context = holder.itemView.context
        val binding = TabBinding(context.getColor(android.R.color.black), context.getColor(android.R.color.darker_gray))
        holder.titleView.text = context.getString(R.string.ranking)
        holder.moreView.setOnClickListener { onItemClick?.invoke(item) }
        holder.tabListener?.let { holder.tabLayout.removeOnTabSelectedListener(it) }
        holder.tabLayout.removeAllTabs()
        item.rankTabs.forEachIndexed { index, rankTab ->
            val tab = holder.tabLayout.newTab().setCustomView(TextView(context).apply { text = rankTab.title }).setTag(TabTag(index))
            holder.tabLayout.addTab(tab, index == item.currentIndex)
            updateTabSelection(tab, index == item.currentIndex, item, binding)
        }
        holder.tabListener = TabSelectionListener(item, this, binding, holder).also { holder.tabLayout.addOnTabSelectedListener(it) }
        val detector = GestureDetector(context, FlingGestureListener(this, holder, item))
        holder.listView.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        notifyTabSelected(holder, item)
    }

    /** Shows the titles of the item's current tab. */
    fun notifyTabSelected(holder: SwipeItemHolder, item: MediaItem) {
        val tab = item.rankTabs.getOrNull(item.currentIndex)
        holder.listAdapter.items = tab?.item?.articles ?: emptyList<DramaBean>()
        holder.listAdapter.notifyDataSetChanged()
    }

    fun swipeForward(holder: SwipeItemHolder, item: MediaItem) = selectTab(holder, item.currentIndex + 1)

    fun swipeBackward(holder: SwipeItemHolder, item: MediaItem) = selectTab(holder, item.currentIndex - 1)

    /** Selecting the tab runs the tab listener, which moves the current index and shows the tab. */
    private fun selectTab(holder: SwipeItemHolder, index: Int) {
        holder.tabLayout.getTabAt(index)?.select()
    }

    companion object {
        @JvmStatic
        fun updateTabSelection(tab: TabLayout.Tab, selected: Boolean, item: MediaItem, binding: TabBinding) {
            val label = tab.customView as? TextView ?: return
            label.setTextColor(if (selected) binding.selectedColor else binding.normalColor)
            label.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
