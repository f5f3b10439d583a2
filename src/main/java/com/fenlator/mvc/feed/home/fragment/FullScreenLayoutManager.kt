/*
 * A vertical, non-reversed linear layout whose default item params are full width and
 * fragment.pageHeight tall, so each row fills one page; pageHeight is read on every call.
 */
package com.fenlator.mvc.feed.home.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FullScreenLayoutManager(
    private val fragment: FeedChildFragment,
    context: Context
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            fragment.pageHeight
        )
    }
}
