package app.dispatch5

import com.fenlator.mvc.comic.player.ComicPlayerFragment

/**
 * Posted when a comic chapter is read to its last page with auto next chapter on: opens chapter
 * [nextIndex] if [chapterId] is still the chapter on screen, and clears the pending mark either way.
 */
class NextChapterRunnable(
    private val fragment: ComicPlayerFragment,
    private val chapterId: Long,
    private val nextIndex: Int,
) : Runnable {
    override fun run() {
        if (fragment.pendingChapterId == chapterId) fragment.pendingChapterId = null
        if (fragment.view == null || fragment.viewModel.state.value.currentChapterId != chapterId) return
        fragment.openChapterAt(nextIndex)
    }
}
