/*
 * Click action that calls downloadChapter with null on the fragment.
 */
package com.fenlator.mvc.comic.player

class ReloadPlayerAction(
    private val fragment: ComicPlayerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.downloadChapter(null)
    }
}
