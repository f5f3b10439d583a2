/*
 * Feeds a RecyclerView of comic pages in which each row shows one page or, in double-page mode, a
 * spread of two pages side by side. rebuildSpreads turns pages into spreadIndices, the first page
 * index of each row, and toPageIndex and spreadEndIndex map a row back to its page range.
 * onBindViewHolder sizes the row and its two slots for the reading mode, then bindSlot starts one
 * Glide load per slot, and SlotImageCallback swaps the spinner for the retry view. spreadIndices
 * is recomputed only by rebuildSpreads, so after pages changes it has to run again before a
 * refresh.
 */
package com.fenlator.mvc.comic.player

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import listeners.ActionClickListener
import listeners.ViewClickListener
import app.model2.ImgInfoVoBean
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PageListAdapter : RecyclerView.Adapter<PageListAdapter.PageViewHolder>() {
    val pages: ArrayList<ImgInfoVoBean> = arrayListOf()
    /**
     * Start page index of each double-page row, in ascending order; empty whenever doublePage is
     * false.
     */
    val spreadIndices: ArrayList<Int> = arrayListOf()
    var layoutMode: ReadingMode = ReadingMode.WEBTOON
    /**
     * True only when double pages were requested and the mode supports them; it switches
     * getItemCount and the index mapping between pages and spreads.
     */
    var doublePage: Boolean = false
    /**
     * Read once per bind and passed to the retry listeners, so a row keeps the callback it was
     * bound with until it is bound again.
     */
    var clickListener: PageRetryCallback? = null

    fun setLayout(mode: ReadingMode, isDouble: Boolean) {
        if (layoutMode == mode && doublePage == isDouble) return
        layoutMode = mode
        // A mode without double-page support forces single-page rows even when isDouble is true.
        doublePage = isDouble && mode.supportsDoublePage()
        rebuildSpreads()
        // The row count and the meaning of every position change, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Example: five pages grouped as spreads [0, 2, 3] give three rows.
     */
    override fun getItemCount(): Int = if (doublePage) spreadIndices.size else pages.size

    fun toPageIndex(position: Int): Int {
        // Positions past the spread table fall back to position * 2.
        return if (doublePage) spreadIndices.getOrElse(position) { position * 2 } else position
    }

    fun spreadEndIndex(position: Int): Int {
        if (!doublePage) return position
        val start = toPageIndex(position)
        // The row ends one page before the next spread starts, or at the final page for the last
        // row.
        val last = (spreadIndices.getOrNull(position + 1) ?: pages.size) - 1
        // Clamped so a one-page spread returns its own start and the result never passes the last
        // page; with spreads [0, 2, 3] over five pages, row 1 gives 2 and row 2 gives 4.
        return last.coerceAtLeast(start).coerceAtMost(pages.lastIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reader_page, parent, false)
        return PageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val firstIndex = toPageIndex(position)
        val secondIndex = spreadEndIndex(position)
        val firstPage = pages.getOrNull(firstIndex)
        // The partner is always the page right after the first one, and only when the row spans
        // more than one page.
        val secondPage = if (secondIndex > firstIndex) pages.getOrNull(firstIndex + 1) else null
        // A row is drawn as two halves only if both pages exist; otherwise it falls back to one
        // full-width slot.
        val useDouble = doublePage && firstPage != null && secondPage != null
        val isRtl = layoutMode == ReadingMode.RIGHT_TO_LEFT
        val ctrl = clickListener

        val firstSlot = holder.firstSlot
        val secondSlot = holder.secondSlot
        // Both retry views get the holder, a distinct fixed code and the captured callback.
        firstSlot.retry.setOnClickListener(ActionClickListener(holder, 4, ctrl))
        secondSlot.retry.setOnClickListener(ViewClickListener(holder, 3, ctrl))

        val layoutParams = (holder.itemView.layoutParams as? RecyclerView.LayoutParams)
            ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Modes that support double pages fill the viewport height per row; other modes let the
        // row grow with the image.
        layoutParams.height = if (layoutMode.supportsDoublePage()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        holder.itemView.layoutParams = layoutParams

        holder.container.layoutParams = holder.container.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = if (layoutMode.supportsDoublePage()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // In right-to-left reading the container lays its children out from the right, so the
        // first page of a spread sits on the right.
        holder.container.layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        firstSlot.container.visibility = View.VISIBLE
        secondSlot.container.visibility = if (useDouble) View.VISIBLE else View.GONE

        // Weight 1 on both slots splits the row into equal halves; weight 0 gives the lone slot
        // the full width.
        firstSlot.container.layoutParams = PageViewHolder.createSlotParams(if (useDouble) 1f else 0f, layoutMode)
        secondSlot.container.layoutParams = PageViewHolder.createSlotParams(if (useDouble) 1f else 0f, layoutMode)

        holder.bindSlot(firstSlot, firstPage, layoutMode)

        if (useDouble) {
            holder.bindSlot(secondSlot, secondPage, layoutMode)
        } else {
            // Clears any image left from an earlier bind and hides the slot, so a recycled
            // two-page row shows no stale second page.
            secondSlot.reset()
        }
    }

    /**
     * Walks pages once, recording where each row starts and stepping by 1 or 2. Example with
     * narrow pages 0, 1, 3 and 4 and page 2 at 1200x1000: 0 pairs with 1, 2 stands alone, and 3
     * pairs with 4, giving [0, 2, 3].
     */
    fun rebuildSpreads() {
        spreadIndices.clear()
        if (!doublePage) return
        var i = 0
        while (i < pages.size) {
            spreadIndices.add(i)
            val info = pages[i]
            val w = info.width
            val h = info.height
            // Wide pages take a whole spread on their own
            i += when {
                // A missing size or a zero height counts as narrow, so such pages still pair.
                w != null && h != null && h > 0 && w.toFloat() / h > 1.1f -> 1
                // The last page has no partner; this case also keeps pages[i + 1] below in range.
                i == pages.lastIndex -> 1
                // A narrow page followed by a wide one also forms its own spread.
                isWide(pages[i + 1]) -> 1
                else -> 2
            }
        }
    }

    /**
     * Uses the same test as the first branch above: a 1200x1000 page has a ratio of 1.2 and is
     * wide, while a square page is not.
     */
    private fun isWide(info: ImgInfoVoBean): Boolean {
        val w = info.width
        val h = info.height
        return w != null && h != null && h > 0 && w.toFloat() / h > 1.1f
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.page_spread_container)
        val firstSlot = PageSlot(
            container = view.findViewById(R.id.slot_left_container),
            image = view.findViewById(R.id.img_page),
            loading = view.findViewById(R.id.loading),
            retry = view.findViewById(R.id.retry)
        )
        val secondSlot = PageSlot(
            container = view.findViewById(R.id.slot_right_container),
            image = view.findViewById(R.id.img_page_2),
            loading = view.findViewById(R.id.loading_2),
            retry = view.findViewById(R.id.retry_2)
        )

        /**
         * A null page clears and hides the slot instead of loading anything.
         */
        fun bindSlot(slot: PageSlot, pageInfo: ImgInfoVoBean?, mode: ReadingMode) {
            if (pageInfo == null) {
                slot.reset()
                return
            }

            // A recycled view may still carry an earlier page's scale and translation, so they are
            // reset before the new page appears.
            slot.image.let {
                it.scaleX = 1f
                it.scaleY = 1f
                it.translationX = 0f
                it.translationY = 0f
            }
            slot.loading.visibility = View.VISIBLE
            slot.retry.visibility = View.GONE

            // Caches every variant on disk, uses one drawable as both placeholder and error image,
            // and reports the outcome to SlotImageCallback.
            Glide.with(slot.image).load(pageInfo.url ?: "").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131231379).error(2131231379).fitCenter().listener(SlotImageCallback(slot)).into(slot.image)

            if (mode.supportsDoublePage()) {
                slot.image.adjustViewBounds = false
                slot.image.scaleType = ImageView.ScaleType.FIT_CENTER
                slot.image.layoutParams = slot.image.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                slot.image.adjustViewBounds = true
                slot.image.scaleType = ImageView.ScaleType.FIT_CENTER
                val w = pageInfo.width ?: 0
                val h = pageInfo.height ?: 0
                if (w > 0 && h > 0) {
                    val dm = itemView.resources.displayMetrics
                    val screenWidth = dm.widthPixels
                    // The height comes from the page's aspect ratio at full screen width before
                    // the image loads; a 1080-pixel screen and an 800x2400 page give 3240.
                    val targetHeight = ((screenWidth * h).toFloat() / w).toInt()
                    // Keeps at least one pixel, since a very wide page can round the height down
                    // to 0.
                    val safeHeight = if (targetHeight < 1) 1 else targetHeight
                    slot.image.layoutParams = slot.image.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = safeHeight
                    }
                } else {
                    slot.image.layoutParams = slot.image.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }

        data class PageSlot(
            val container: FrameLayout,
            val image: ImageView,
            val loading: ProgressBar,
            val retry: TextView
        ) {
            fun reset() {
                // Cancels any pending load first, so a late result cannot land in a view that now
                // shows another page.
                Glide.with(image).clear(image)
                image.setImageDrawable(null)
                image.scaleX = 1f
                image.scaleY = 1f
                image.translationX = 0f
                image.translationY = 0f
                loading.visibility = View.GONE
                retry.visibility = View.GONE
                container.visibility = View.GONE
            }
        }

        /**
         * Both methods return false, so Glide still sets the drawable, including the error image
         * after a failure.
         */
        class SlotImageCallback(private val slot: PageSlot) : RequestListener<Drawable> {
            override fun onLoadFailed(glideException: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                slot.loading.visibility = View.GONE
                slot.retry.visibility = View.VISIBLE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                slot.loading.visibility = View.GONE
                slot.retry.visibility = View.GONE
                return false
            }
        }

        companion object {
            /**
             * Weighted params split the row with width 0; unweighted params span the full width,
             * and their height follows the mode as the row's height does.
             */
            fun createSlotParams(weight: Float, mode: ReadingMode): LinearLayout.LayoutParams {
                return if (weight > 0f) {
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight)
                } else {
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (mode.supportsDoublePage()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }
}
