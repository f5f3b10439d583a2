/*
 * Forwards each position change to the fragment as a chapter download request.
 */
package com.fenlator.mvc.comic.player

internal class PositionChangedListener(private val fragment: ComicPlayerFragment) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.downloadChapter(position)
    }
}
