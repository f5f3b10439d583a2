/*
 * Binds a list of titled tabs, each holding DramaBean entries, to a TabLayout over a ViewPager2
 * whose pages are three-column grids. onBindViewHolder hands the tabs to the holder's
 * TabPagerAdapter, rebuilds the TabLayoutMediator, selects defaultSelectedIndex and sizes the
 * pager and divider from the fullest tab. The mediator is kept on the holder. Window detach drops
 * it, and reattach rebuilds it from the tabs still held by the pager adapter. Each page builds its
 * own NestRecyclerView and DramaListAdapter, which forwards taps to onItemClick.
 */
package com.fenlator.mvp.viewbinder.find

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.ItemViewBinder
import com.bumptech.glide.Glide
import com.fenlator.R
import com.fenlator.mvp.model.bean.DramaBean
import com.fenlator.widget.view.NestRecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.update.decoration.GridSpacingItemDecoration

class RecommendTabsBinder(
    private val onItemClick: ((DramaBean) -> Unit)? = null
) : ItemViewBinder<RecommendTabsBinder.RecommendItem, RecommendTabsBinder.TabViewHolder>() {

    private val tag = RecommendTabsBinder::class.simpleName

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TabViewHolder {
        return TabViewHolder(inflater.inflate(R.layout.item_recommend_tabs, parent, false))
    }

    override fun onBindViewHolder(holder: TabViewHolder, item: RecommendItem) {
        val tabs = item.tabs

        // The previous mediator is detached before a new one is attached to the same TabLayout and
        // pager.
        holder.tabMediator?.detach()
        holder.tabMediator = null

        with(holder.pagerAdapter) {
            this.tabs = tabs
            notifyDataSetChanged()
        }

        // Titles are read by position from the same list just given to the pager adapter, so tab
        // and page positions line up.
        holder.tabMediator = TabLayoutMediator(holder.tabLayout, holder.viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.apply { attach() }
        val currentItem = holder.viewPager.currentItem
        // A recycled holder keeps the page it last showed, so the pager is moved only when that
        // differs; false jumps without animation.
        if (item.defaultSelectedIndex != currentItem) {
            holder.viewPager.setCurrentItem(item.defaultSelectedIndex, false)
        }
        // Pager height fits the tallest tab: rows of three covers, at most two rows
        val maxRows = 2
        val crossSpan = 3
        val dpToPx: (Float) -> Int = { dp -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, holder.itemView.context.resources.displayMetrics).toInt() }
        // Rows per tab are rounded up and capped at two. For example, tabs of 7 and 2 dramas give
        // min(9/3, 2) = 2 and 4/3 = 1, so the maximum is 2. With no tabs at all, maxOfOrNull
        // yields null and 2 is used.
        val desiredRows = tabs.maxOfOrNull { ((it.dramas.size + crossSpan - 1) / crossSpan).coerceAtMost(maxRows) } ?: maxRows
        // Each grid row counts as 180 dp (120 + 60); each dp value is converted and truncated on
        // its own.
        val itemH = dpToPx(120f) + dpToPx(60f)
        val gap = dpToPx(16f)
        // For two rows this is 2 × 180 dp + 1 × 16 dp; at a density of 2.0 that is 720 + 32 = 752
        // px.
        val oneLineHeight = desiredRows * itemH + (desiredRows - 1) * gap

        holder.viewPager.updateLayoutParams<ViewGroup.LayoutParams> {
            height = oneLineHeight
        }
        // The divider gets the same height as the pager so both span the grid area.
        holder.divider.updateLayoutParams<ViewGroup.LayoutParams> {
            height = oneLineHeight
        }.also { holder.divider.requestLayout() }


        holder.tabLayout.apply {
            // In scrollable mode tabs keep their own widths, and the strip scrolls when they do
            // not fit.
            tabMode = TabLayout.MODE_SCROLLABLE
            background = null
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * The mediator stops following the pager while the row is off screen. The next bind or
     * reattachment attaches a fresh one.
     */
    override fun onViewAttachedToWindow(holder: TabViewHolder) {
        // Non-null means a bind has attached a mediator since the last detach; a rebuild is needed
        // only when the row comes back without a new bind.
        if (holder.tabMediator == null) {
            // The pager adapter still holds the list from the last bind, so the titles match its
            // pages.
            val tabs = holder.pagerAdapter.tabs
            holder.tabMediator = TabLayoutMediator(holder.tabLayout, holder.viewPager) { tab, position ->
                tab.text = tabs[position].title
            }.apply { attach() }
        }
    }

    override fun onViewDetachedFromWindow(holder: TabViewHolder) {
        // Setting null lets onViewAttachedToWindow see that a new mediator is needed.
        holder.tabMediator?.detach()
        holder.tabMediator = null
    }

    /**
     * The defaults give no tabs, with the first position selected.
     */
    data class RecommendItem(
        val tabs: List<TabData> = emptyList(),
        val defaultSelectedIndex: Int = 0,
    ) {
        data class TabData(val title: String, val dramas: ArrayList<DramaBean>)
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabLayout: TabLayout = itemView.findViewById(R.id.recommendTabs)
        val viewPager: ViewPager2 = itemView.findViewById(R.id.recommendViewPager)
        val divider: View = itemView.findViewById(R.id.recommendDivider)
        val pagerAdapter = TabPagerAdapter()
        var tabMediator: TabLayoutMediator? = null

        init {
            viewPager.adapter = pagerAdapter

            // These params are replaced by height in onBindViewHolder through updateLayoutParams;
            // here the pager starts filling its parent with no margins.
            viewPager.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one page on each side of the current one created, so swiping to a neighbour
            // tab does not wait on a fresh grid.
            viewPager.offscreenPageLimit = 1
            // Touching the row asks the pager's parents not to intercept the gesture, so the outer
            // list does not take the horizontal swipe. Returning false lets the touch go on to the
            // item view.
            itemView.setOnTouchListener { _, _ ->
                viewPager.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
        }
    }

    /**
     * One page per tab; onBindViewHolder in the outer binder sets tabs and calls
     * notifyDataSetChanged.
     */
    inner class TabPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var tabs: List<RecommendItem.TabData> = emptyList()

        override fun getItemCount(): Int = tabs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Pages are built in code, each a vertical grid of three columns with its own adapter.
            val rv = NestRecyclerView(parent.context, null).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                    setMargins(0, 0, 0, 0)
                }

                layoutManager = GridLayoutManager(context, 3).apply {
                    orientation = GridLayoutManager.VERTICAL
                    spanSizeLookup = FullSpanSizeLookup()
                }

                // Being an inner class, this adapter can pass the binder's onItemClick on to every
                // page.
                adapter = DramaListAdapter(onItemClick = onItemClick)

                addItemDecoration(GridSpacingItemDecoration(3, 16, true))
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = DefaultItemAnimator()
                setItemViewCacheSize(10)
            }

            return NestRecyclerHolder(rv)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val nestRecyclerHolder = holder as NestRecyclerHolder
            // getOrNull and orEmpty turn a position with no tab into an empty page rather than an
            // exception.
            val dramas = tabs.getOrNull(position)
            val adapter = nestRecyclerHolder.recyclerView.adapter as? DramaListAdapter ?: return
            // Page holders are reused across tabs, so the previous tab's dramas are cleared before
            // the new ones are added.
            adapter.items.clear()
            adapter.items.addAll(dramas?.dramas.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    class NestRecyclerHolder(val recyclerView: NestRecyclerView) : RecyclerView.ViewHolder(recyclerView)

    class DramaListAdapter(
        private val onItemClick: ((DramaBean) -> Unit)? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * TabPagerAdapter fills this list from outside, and whoever changes it must notify the
         * adapter.
         */
        val items = ArrayList<DramaBean>()


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_drama, parent, false)
            return DramaViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DramaViewHolder).apply {
                val item = items[position]


                // Rows whose name is null or empty are shown blank.
                if (item.name.isNullOrEmpty()) {
                    nameView.text = ""
                    introView.text = ""
                    playCountView.text = ""
                    // Clearing cancels any cover load still pending for this recycled view, so an
                    // older image cannot replace the placeholder.
                    Glide.with(itemView.context).clear(coverView)
                    coverView.setImageResource(R.drawable.ic_poster_placeholder)
                    return
                }

                nameView.text = item.name ?: "Untitled"


                // A missing intro is shown as "Untitled".
                introView.text = item.intro ?: "Untitled"

                // A missing play count counts as 0.
                val playCount = item.playCnt?.toLong() ?: 0L
                // Integer division drops the remainder. For example, 250,000,000 passes 2 to
                // playcount_yi, 35,000 passes 3 to playcount_wan, and 9,999 is shown as "9999".
                val formatted = when {
                    playCount >= 100_000_000 -> itemView.context.getString(R.string.playcount_yi, playCount / 100_000_000)
                    playCount >= 10_000 -> itemView.context.getString(R.string.playcount_wan, playCount / 10_000)
                    else -> playCount.toString()
                }
                playCountView.text = formatted

                // The placeholder shows until coverUrl has loaded.
                Glide.with(itemView.context)
                    .load(item.coverUrl)
                    .placeholder(R.drawable.ic_poster_placeholder)
                    .into(coverView)
            }
        }

        override fun getItemCount(): Int = items.size

        inner class DramaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val coverView: ImageView = itemView.findViewById(R.id.sunoMusicCover)
            val nameView: TextView = itemView.findViewById(R.id.sunoMusicTitle)
            val introView: TextView = itemView.findViewById(R.id.sunoMusicIntro)
            val playCountView: TextView = itemView.findViewById(R.id.sunoMusicPlayCount)

            init {
                itemView.setOnClickListener {
                    // bindingAdapterPosition is -1 when the holder has no position; getOrNull then
                    // returns null and the tap is ignored.
                    items.getOrNull(bindingAdapterPosition)?.let { onItemClick?.invoke(it) }
                }
            }
        }
    }
}
