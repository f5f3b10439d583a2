/*
 * Switches the player to the stored chapter on a confirmed result, but only while the fragment is
 * still attached.
 */
package com.fenlator.mvc.comic.player

internal class ChapterDownloadCallback(private val fragment: ComicPlayerFragment, private val chapterId: Long) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed && fragment.isAdded) {
            fragment.selectChapter(chapterId)
        }
    }
}
