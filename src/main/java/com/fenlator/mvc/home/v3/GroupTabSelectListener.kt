package com.fenlator.mvc.home.v3

import androidx.recyclerview.widget.RecyclerView

/** Selects group [index] of a category row: the row is bound again showing that group. */
internal class GroupTabSelectListener(
    private val adapter: HomeV3Adapter,
    private val columnId: Long,
    private val holder: RecyclerView.ViewHolder,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        adapter.groupSelections[columnId] = index
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) adapter.notifyItemChanged(position)
    }
}
