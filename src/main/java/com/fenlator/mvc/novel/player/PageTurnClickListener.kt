/*
 * Click listener whose kind 0 toggles the reader menu and whose other kinds open the chapter one
 * before the fragment's current chapterIndex.
 */
package com.fenlator.mvc.novel.player

import android.view.View

class PageTurnClickListener(
    private val fragment: NovelPlayerFragment,
    private val actionKind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionKind) {
            0 -> fragment.toggleMenu()
            else -> fragment.openChapter(fragment.chapterIndex - 1)
        }
    }
}
