/*
 * Scrolls the catalog to the current chapter by passing the shared adapter and list cells to the
 * fragment's helper.
 */
package com.fenlator.mvc.novel.player

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class RefreshCatalogAction(
    private val catalogAdapter: Ref.ObjectRef<NovelPlayerFragment.CatalogAdapter>,
    private val recyclerView: Ref.ObjectRef<RecyclerView>
) {
    operator fun invoke() {
        NovelPlayerFragment.scrollCatalogToCurrent(catalogAdapter, recyclerView)
    }
}
