/*
 * Binds subscribed-manga items to rows of the mine-subscribe list layout. The holder looks up each
 * row view once, and onBindViewHolder fills them from the item in the public items list. Missing
 * or blank text falls back to a default string or hides its view. Row clicks go to an
 * ActionClickListener built from the adapter, the constant 6 and the bound item.
 */
package com.fenlator.mvc.mine.subscribe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.R
import com.fenlator.widget.view.ImageView
import label.setLevelLabel
import listeners.ActionClickListener

class FavoriteChapterAdapter(val listener: FavoriteChapterListener) : RecyclerView.Adapter<FavoriteChapterAdapter.FavoriteChapterViewHolder>() {

    /**
     * The adapter reads this list directly, so callers must notify it after they change it.
     */
    val items = arrayListOf<SubscribeItemBean>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FavoriteChapterViewHolder, position: Int) {
        val item = items[position]
        // The listener is set again on every bind so that a recycled row acts on its current item.
        holder.itemView.setOnClickListener(ActionClickListener(this@FavoriteChapterAdapter, 6, item))
        holder.cover.setDataSource(item.coverUrl.orEmpty())
        holder.title.text = item.title.orEmpty().ifBlank {
            holder.title.context.getString(R.string.common_unknown_manga)
        }
        // A null businessType is passed as level 0.
        holder.badge.setLevelLabel(item.businessType ?: 0)
        holder.subtitle.text = item.updateText.orEmpty().ifBlank {
            item.latestChapterTitle?.let { holder.subtitle.context.getString(R.string.favorite_chapter_update_text, it) }.orEmpty()
        }
        holder.subtitle.visibility = if (!holder.subtitle.text.isNullOrBlank()) View.VISIBLE else View.GONE
        holder.summary.text = item.progressText.orEmpty()
        holder.summary.visibility = if (!holder.summary.text.isNullOrBlank()) View.VISIBLE else View.GONE
        val tags = mutableListOf<String>()
        // Null, zero or negative chapter counts add no tag.
        item.chapterCount?.takeIf { it > 0 }?.let {
            tags += holder.tags.context.getString(R.string.favorite_chapter_count, it)
        }
        item.subscribeTime?.takeIf { it.isNotBlank() }?.let {
            // Only the first ten characters of the subscribe time are shown.
            tags += holder.tags.context.getString(R.string.favorite_subscribe_time, it.take(10))
        }
        // With no tags this sets empty text; unlike subtitle and summary, the view stays visible.
        holder.tags.text = tags.joinToString("  ")
        holder.newTag.visibility = if (item.isTop == true) View.VISIBLE else View.GONE
        // Only an explicit false shows the lock view; null hides it, just as null isTop hides the
        // new tag.
        holder.lockIcon.visibility = if (item.remindEnabled == false) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteChapterViewHolder {
        return FavoriteChapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_mine_subscribe, parent, false)
        )
    }

    inner class FavoriteChapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover = itemView.findViewById<ImageView>(R.id.iv_mine_subscribe_item_cover)
        val badge = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_label)
        val title = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_title)
        val subtitle = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_subtitle)
        val summary = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_summary)
        val tags = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_tags)
        val newTag = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_new)
        val lockIcon = itemView.findViewById<TextView>(R.id.tv_mine_subscribe_item_lock)
    }
}
