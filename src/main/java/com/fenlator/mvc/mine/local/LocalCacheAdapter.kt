/*
 * Binds the rows of the public items list to RecyclerView rows. Tapping a row runs the task-list
 * action, and the menu button runs the menu action. The text, cover and progress bar are filled
 * from the item. Callers change items directly, so they must notify the adapter after each change.
 */
package com.fenlator.mvc.mine.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.widget.view.ImageView

class LocalCacheAdapter(
    private val deleteAction: TaskListDialogAction,
    val menuAction: ItemMenuAction,
) : RecyclerView.Adapter<LocalCacheAdapter.DownloadViewHolder>() {
    val items = ArrayList<MineLocalCacheItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder =
        DownloadViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.mine_item_download_cache, parent, false),
        )

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val item = items[position]
        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures the item at this position.
        holder.itemView.setOnClickListener { deleteAction(item) }
        holder.menuButton.setOnClickListener { menuAction(item) }
        holder.coverView.setDataSource(item.coverUrl)
        // Field names do not match what they show: titleView gets typeText, subtitleView the
        // title, sizeView metaText and statusView sizeText.
        holder.titleView.text = item.typeText
        holder.subtitleView.text = item.title.ifBlank {
            holder.itemView.context.getString(R.string.mine_action_download_manager)
        }
        holder.sizeView.text = item.metaText
        holder.statusView.text = item.sizeText
        // The bar's value is clamped to 0..100, but visibility uses the raw progress, so the bar
        // shows only from 1 to 99. For example, 0, 100 or 150 all hide it.
        val progress = item.progress.coerceIn(0, 100)
        holder.progressBar.progress = progress
        holder.progressBar.isVisible = item.progress in 1..<100
    }

    override fun getItemCount(): Int = items.size

    inner class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverView: ImageView = itemView.findViewById(R.id.mineDemoImageView)
        val titleView: TextView = itemView.findViewById(R.id.mineLocalTypeText)
        val subtitleView: TextView = itemView.findViewById(R.id.mineLocalTitleText)
        val sizeView: TextView = itemView.findViewById(R.id.mineLocalMetaText)
        val statusView: TextView = itemView.findViewById(R.id.mineLocalSizeText)
        val progressBar: ProgressBar = itemView.findViewById(R.id.mineLocalProgress)
        val menuButton: ImageButton = itemView.findViewById(R.id.mineLocalMenuButton)
    }
}
