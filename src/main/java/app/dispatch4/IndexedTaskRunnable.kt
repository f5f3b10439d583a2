/*
 * Runs a deferred UI action picked by the integer type, casting argument to the matching fragment
 * or popup and applying index to it. Type 2 scrolls a chapter reader to a page and updates its
 * progress, type 3 marks a chapter as current in a player's reader cache, and type 5 scrolls a
 * comment list. Any other type does nothing.
 */
package app.dispatch4

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlator.mvc.comic.player.ComicChapterFragment
import com.fenlator.mvc.comic.player.ComicPlayerFragment
import com.fenlator.mvc.comic.player.getChapterId
import com.fenlator.mvc.comic.player.setCurrentChapter
import com.fenlator.mvc.media.comment.MediaCommentPopup

/** Runs one of several deferred actions, picked by [type], on [argument] with [index]. */
class IndexedTaskRunnable constructor(
    val index: Int,
    val type: Int,
    val argument: Any
) : Runnable {

    override fun run() {
        when (type) {
            2 -> {
                argument as ComicChapterFragment
                // Returns early when the fragment has no view, so no scroll or progress update
                // runs without one.
                if (argument.view == null)  return
                argument.readerController.scrollToPage(index)
                argument.updateProgress(true)
            }
            3 -> {
                argument as ComicPlayerFragment
                // getOrNull turns an out-of-range index into a no-op for the cache, but
                // programmaticScroll is still cleared below.
                argument.viewModel.state.value.chapters.getOrNull(index)?.let {
                    it.getChapterId()?.let {
                        argument.readerCache?.setCurrentChapter(it)
                    }
                }
                argument.programmaticScroll = false
            }
            5 -> {
                argument as MediaCommentPopup
                (argument.binding.commentList.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(index, 0)
            }
        }
    }
}
