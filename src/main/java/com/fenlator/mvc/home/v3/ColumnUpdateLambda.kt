/*
 * Records a column's chosen group index on the adapter, resets that group's section selection to
 * 0, and refreshes the bound row.
 */
package com.fenlator.mvc.home.v3

import androidx.recyclerview.widget.RecyclerView

internal class ColumnUpdateLambda(
    private val owner: HomeV3Adapter,
    private val key: Long,
    private val holder: HomeV3Adapter.CategoryViewHolder
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val selectedIndex = (p1 as Number).toInt()
        owner.groupSelections[key] = selectedIndex
        owner.sectionSelections["column:$key:group:$selectedIndex"] = 0
        val position = holder.bindingAdapterPosition
        // A holder that is no longer bound reports NO_POSITION, so no refresh happens.
        if (position != RecyclerView.NO_POSITION) {
            owner.notifyItemChanged(position)
        }
    }
}
