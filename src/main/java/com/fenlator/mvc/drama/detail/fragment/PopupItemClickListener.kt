/*
 * Handles a tap on a search result. It closes the dialog and passes the tapped chapter to the
 * fragment's selectChapter together with a zero-based index.
 */
package com.fenlator.mvc.drama.detail.fragment

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import app.model2.MediaChapterBean

class PopupItemClickListener(
    private val adapter: DramaEpisodeListFragment.SearchAdapter,
    private val dialog: AlertDialog,
    private val fragment: DramaEpisodeListFragment,
    private val options: ArrayList<MediaChapterBean>,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: android.widget.AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // A position with no item is ignored, and the dialog stays open.
        val item = adapter.getItem(position) ?: return
        dialog.dismiss()
        // A positive chapterNum gives the index directly, so chapter 5 becomes index 4. Otherwise
        // the index is the chapter's position in the fragment's sorted chapterList, or 0 when it
        // is not found.
        val chapterNum = item.chapterNum?.takeIf { it > 0 }
        val index =
            chapterNum?.minus(1) ?: fragment.sortChapters(fragment.getViewModel().chapterList.value)
                .indexOfFirst { it.chapterId == item.chapterId }
                .takeIf { it >= 0 } ?: 0
        fragment.selectChapter(item, index, options)
    }
}
