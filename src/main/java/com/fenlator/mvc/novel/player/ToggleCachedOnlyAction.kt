/*
 * Switches the catalog between all chapters and cached chapters only, rebuilding the index list
 * from the shared order and filter flags. The button label, adapter list and scroll position
 * change only when the new list can actually be shown.
 */
package com.fenlator.mvc.novel.player

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ToastUtils

internal class ToggleCachedOnlyAction(
    private val fragment: NovelPlayerFragment,
    private val state: NovelPlayerState,
    private val cachedOnly: Ref.BooleanRef,
    private val reversed: Ref.BooleanRef,
    private val cachedButton: Ref.ObjectRef<TextView>,
    private val catalogAdapter: Ref.ObjectRef<NovelPlayerFragment.CatalogAdapter>,
    private val recyclerView: Ref.ObjectRef<RecyclerView>
) {
    operator fun invoke() {
        cachedOnly.element = !cachedOnly.element

        val list = NovelPlayerFragment.buildCatalogIndices(state, reversed, cachedOnly)

        // If the filter is turned on but no chapters are cached, the flag is set back and a toast
        // is shown. The catalog and the label stay as they were.
        if (cachedOnly.element && list.isEmpty()) {
            cachedOnly.element = false
            ToastUtils.showShort(fragment.getString(2131953041))
        } else {
            // The button and adapter cells must be filled before this runs, or the non-null
            // assertions throw.
            cachedButton.element!!.text = if (cachedOnly.element) {
                fragment.getString(2131953048)
            } else {
                fragment.getString(2131953049)
            }

            val adapter = catalogAdapter.element!!
            adapter.chapterIndices = list
            adapter.notifyDataSetChanged()
            NovelPlayerFragment.scrollCatalogToCurrent(catalogAdapter, recyclerView)
        }
    }
}
