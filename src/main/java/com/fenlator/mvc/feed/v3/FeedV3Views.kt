package com.fenlator.mvc.feed.v3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/* The feed page's views: its one list of full-page cards, and no header of its own above it. */

internal fun FeedV3Fragment.findRecyclerView(): RecyclerView = recyclerView

internal fun FeedV3Fragment.findHeaderView(): View? = null
