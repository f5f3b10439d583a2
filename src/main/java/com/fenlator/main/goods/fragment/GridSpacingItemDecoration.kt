/*
 * Spaces grid items so every column gets equal total gutters and the first row has no top gap.
 */
package com.fenlator.main.goods.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Integer division spreads the spacing across columns: with 3 spans and 30px, columns get
        // left/right 30/10, 20/20 and 10/30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.top = if (position < spanCount) 0 else spacing
        outRect.bottom = 0
    }
}
