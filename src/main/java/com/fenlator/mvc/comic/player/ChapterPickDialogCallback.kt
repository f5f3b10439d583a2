/*
 * Chapter picker callback that closes the dialog first, then opens the chapter at the picked
 * index.
 */
package com.fenlator.mvc.comic.player

import android.app.AlertDialog

private class ChapterPickDialogCallback(private val fragment: ComicPlayerFragment) : (Int, AlertDialog) -> Unit {

    override fun invoke(chapterIndex: Int, dialog: AlertDialog) {
        dialog.dismiss()
        fragment.openChapterAt(chapterIndex)
    }
}
