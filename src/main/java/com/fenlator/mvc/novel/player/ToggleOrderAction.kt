/*
 * Reverses the catalog order and relabels the order button. It then rebuilds the adapter's indices
 * with the current cached-only filter and scrolls back to the current chapter.
 */
package com.fenlator.mvc.novel.player

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class ToggleOrderAction(
    private val fragment: NovelPlayerFragment,
    private val state: NovelPlayerState,
    private val reversed: Ref.BooleanRef,
    private val cachedOnly: Ref.BooleanRef,
    private val orderButton: Ref.ObjectRef<TextView>,
    private val catalogAdapter: Ref.ObjectRef<NovelPlayerFragment.CatalogAdapter>,
    private val recyclerView: Ref.ObjectRef<RecyclerView>
) {
    operator fun invoke() {
        reversed.element = !reversed.element
        // The orderButton and catalogAdapter cells must be set before invoke, or the non-null
        // assertions throw.
        val btn = orderButton.element!!
        btn.text = if (reversed.element) {
            fragment.getString(2131953043)
        } else {
            fragment.getString(2131953042)
        }
        val adapter = catalogAdapter.element!!
        adapter.chapterIndices = NovelPlayerFragment.buildCatalogIndices(state, reversed, cachedOnly)
        // The whole list is redrawn because reversing can move every position.
        adapter.notifyDataSetChanged()
        NovelPlayerFragment.scrollCatalogToCurrent(catalogAdapter, recyclerView)
    }
}
