/*
 * Lays the feed out vertically, one item per page.
 */
package com.fenlator.mvc.feed.v3

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullScreenLayoutManager(
    private val fragment: FeedV3Fragment,
    context: Context
) : LinearLayoutManager(context, VERTICAL, false) {
    /**
     * A child without its own layout params fills the full width and fragment.pageHeight.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            fragment.pageHeight
        )
    }
}
