/*
 * Flips the catalog's cached-only filter and rebuilds the visible chapter list, then updates the
 * button text, the adapter and the scroll position. The filter flags, button, adapter and list
 * live in refs that are shared with other catalog actions such as the order toggle, so each action
 * sees the current setting of the other. The button and adapter refs must be filled before invoke
 * runs, or the !! calls throw.
 */
package com.fenlator.mvc.comic.player

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ToastUtils

internal class ToggleCachedOnlyAction(private val fragment: ComicPlayerFragment, private val state: ComicPlayerState, private val cachedOnly: Ref.BooleanRef, private val reversed: Ref.BooleanRef, private val cachedButton: Ref.ObjectRef<TextView>, private val catalogAdapter: Ref.ObjectRef<ComicPlayerFragment.ChapterAdapter>, private val recyclerView: Ref.ObjectRef<androidx.recyclerview.widget.RecyclerView>) : () -> Unit {

    override fun invoke() {
        // Toggled before filtering because filterChapterIndices reads the flag from the ref.
        cachedOnly.element = !cachedOnly.element
        val next = ComicPlayerFragment.filterChapterIndices(state, reversed, cachedOnly, fragment)
        // Only turning the filter on can be refused; turning it off always takes the else branch.
        if (cachedOnly.element && next.isEmpty()) {
            // Nothing cached: switch the filter back off and tell the user
            cachedOnly.element = false
            ToastUtils.showShort(fragment.getString(R.string.comic_player_no_cached_chapters))
        } else {
            cachedButton.element!!.text = fragment.getString(if (cachedOnly.element) {
                R.string.comic_player_cached_on
            } else {
                R.string.comic_player_cached_off
            })
            catalogAdapter.element!!.visibleChapterIndices = next
            // A full refresh is used because the visible index list was replaced outright.
            catalogAdapter.element!!.notifyDataSetChanged()
            ComicPlayerFragment.scrollCatalogToCurrent(catalogAdapter, recyclerView)
        }
    }
}
