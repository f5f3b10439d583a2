/*
 * Binds a list of message items into inflated text rows by position and wires each row's tap
 * through SwitchClickListener, given this adapter and the bound item. Rows are recycled, so every
 * bind sets all four views afresh.
 */
package com.fenlator.mvc.mine.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlator.customer.service.v3.SwitchClickListener
import com.fenlator.databinding.ItemMineMessageTextBinding

/** The station-message rows of MineStationMessageFragment; a tapped row goes to [onItemClick]. */
class MineMessageAdapter(val onItemClick: (MineMessageListItem) -> Unit) :
    RecyclerView.Adapter<MineMessageAdapter.ViewHolder>() {

    /**
     * Callers fill this list directly and must notify the adapter after changing it; a null entry
     * keeps a slot but binds nothing.
     */
    val items = mutableListOf<MineMessageListItem?>()

    class ViewHolder(val binding: ItemMineMessageTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMineMessageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] ?: return
        holder.binding.titleText.text = item.title
        holder.binding.contentText.text = item.content
        holder.binding.timeText.text = item.time.orEmpty()
        // Hidden on every bind.
        holder.binding.countText.visibility = View.GONE
        holder.itemView.setOnClickListener(SwitchClickListener(this, 6, item))
    }
}
