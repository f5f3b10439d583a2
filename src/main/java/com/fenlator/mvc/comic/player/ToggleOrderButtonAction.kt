/*
 * Flips the catalog between forward and reverse order, relabels the order button and rebuilds the
 * visible chapter indices with the current cached-only setting. The button and adapter refs must
 * hold values before invoke runs, or the !! calls throw.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class ToggleOrderButtonAction(private val fragment: ComicPlayerFragment, private val state: ComicPlayerState, private val reversed: Ref.BooleanRef, private val cachedOnly: Ref.BooleanRef, private val orderButton: Ref.ObjectRef<TextView>, private val catalogAdapter: Ref.ObjectRef<ComicPlayerFragment.ChapterAdapter>, private val recyclerView: Ref.ObjectRef<androidx.recyclerview.widget.RecyclerView>) : () -> Unit {

    override fun invoke() {
        // Toggled first because filterChapterIndices reads the order from this shared ref.
        reversed.element = !reversed.element
        orderButton.element!!.text = fragment.getString(if (reversed.element) {
            R.string.comic_player_order_reverse
        } else {
            R.string.comic_player_order_forward
        })
        catalogAdapter.element!!.visibleChapterIndices = ComicPlayerFragment.filterChapterIndices(state, reversed, cachedOnly, fragment)
        catalogAdapter.element!!.notifyDataSetChanged()
        // The catalog scrolls back to the current chapter, whose row position changes when the
        // order flips.
        ComicPlayerFragment.scrollCatalogToCurrent(catalogAdapter, recyclerView)
    }
}
