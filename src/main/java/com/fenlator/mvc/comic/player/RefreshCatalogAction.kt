/*
 * Scrolls the chapter catalog to the current chapter, reading adapter and list through shared refs
 * so it sees whatever they hold when invoked.
 */
package com.fenlator.mvc.comic.player

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

internal class RefreshCatalogAction(private val catalogAdapter: Ref.ObjectRef<ComicPlayerFragment.ChapterAdapter>, private val recyclerView: Ref.ObjectRef<androidx.recyclerview.widget.RecyclerView>) : () -> Unit {

    override fun invoke() {
        ComicPlayerFragment.scrollCatalogToCurrent(catalogAdapter, recyclerView)
    }
}
